// Stand-in for the wizard host: the archive of a product's uninstaller.
package com.installshield.product.actions;

public class UninstallerArchive {

	private String archiveName;

	public UninstallerArchive(String archiveName) {
		this.archiveName = archiveName;
	}

	public String getArchiveName() {
		return archiveName;
	}
}
