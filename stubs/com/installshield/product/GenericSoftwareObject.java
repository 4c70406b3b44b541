// Stand-in for the wizard host: a plain holder of a software object's data.
package com.installshield.product;

public class GenericSoftwareObject implements SoftwareObject {

	private SoftwareObjectKey key;
	private String installLocation;
	private String uninstaller;
	private String description;
	private SoftwareObjectReference[] required;
	private ProductTree productTree;
	private SoftwareObject parent;

	public GenericSoftwareObject(SoftwareObjectKey key, String installLocation) {
		this.key = key;
		this.installLocation = installLocation;
	}

	public SoftwareObjectKey getKey() {
		return key;
	}

	public String getInstallLocation() {
		return installLocation;
	}

	public String getUninstaller() {
		return uninstaller;
	}

	public void setUninstaller(String uninstaller) {
		this.uninstaller = uninstaller;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public SoftwareObjectReference[] getRequired() {
		return required;
	}

	public void setRequired(SoftwareObjectReference[] required) {
		this.required = required;
	}

	public ProductTree getProductTree() {
		return productTree;
	}

	public void setProductTree(ProductTree productTree) {
		this.productTree = productTree;
	}

	public SoftwareObject getParent() {
		return parent;
	}

	public void setParent(SoftwareObject parent) {
		this.parent = parent;
	}

	/** The keys of the parents: the one parent's key, or none. */
	public SoftwareObjectKey[] getParents() {
		return parent == null ? new SoftwareObjectKey[0] : new SoftwareObjectKey[] { parent.getKey() };
	}
}
