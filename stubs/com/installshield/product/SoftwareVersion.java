// Stand-in for the wizard host: a four-part version.
package com.installshield.product;

public class SoftwareVersion {

	private String major, minor, maintenance, update;

	public SoftwareVersion(String major, String minor, String maintenance, String update) {
		this.major = major;
		this.minor = minor;
		this.maintenance = maintenance;
		this.update = update;
	}

	public String getMajor() {
		return major;
	}

	public String getMinor() {
		return minor;
	}

	public String getMaintenance() {
		return maintenance;
	}

	public String getUpdate() {
		return update;
	}
}
