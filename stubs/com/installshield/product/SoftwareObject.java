// Stand-in for the wizard host: an installed or installable piece of software.
package com.installshield.product;

public interface SoftwareObject {

	SoftwareObjectKey getKey();

	String getInstallLocation();

	String getUninstaller();

	String getDescription();

	SoftwareObjectReference[] getRequired();
}
