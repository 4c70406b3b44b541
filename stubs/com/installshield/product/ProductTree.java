// Stand-in for the wizard host: a product with its uninstaller launcher and archive.
package com.installshield.product;

import com.installshield.product.actions.UninstallerArchive;
import com.installshield.product.actions.UninstallerLauncher;

public class ProductTree {

	private Product root;
	private UninstallerLauncher uninstallerLauncher;
	private UninstallerArchive uninstallerArchive;

	public ProductTree(Product root, UninstallerLauncher uninstallerLauncher, UninstallerArchive uninstallerArchive) {
		this.root = root;
		this.uninstallerLauncher = uninstallerLauncher;
		this.uninstallerArchive = uninstallerArchive;
	}

	public Product getRoot() {
		return root;
	}

	/** A software object's own location; anything else of the tree is installed at the root's. */
	public String getInstallLocation(Object bean) {
		return bean instanceof SoftwareObject ? ((SoftwareObject) bean).getInstallLocation() : root.getInstallLocation();
	}

	public UninstallerLauncher getUninstallerLauncher() {
		return uninstallerLauncher;
	}

	public UninstallerArchive getUninstallerArchive() {
		return uninstallerArchive;
	}
}
