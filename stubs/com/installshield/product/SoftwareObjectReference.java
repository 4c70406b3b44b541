// Stand-in for the wizard host: a reference to a required software object.
package com.installshield.product;

public class SoftwareObjectReference {

	private SoftwareObjectKey key;

	public SoftwareObjectReference(SoftwareObjectKey key) {
		this.key = key;
	}

	public SoftwareObjectKey getKey() {
		return key;
	}
}
