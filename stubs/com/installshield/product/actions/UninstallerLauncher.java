// Stand-in for the wizard host: the launcher of a product's uninstaller.
package com.installshield.product.actions;

public class UninstallerLauncher {

	private String installedFileName;
	private boolean active;

	public UninstallerLauncher(String installedFileName, boolean active) {
		this.installedFileName = installedFileName;
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	public String getInstalledFileName() {
		return installedFileName;
	}
}
