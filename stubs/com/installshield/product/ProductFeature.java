// Stand-in for the wizard host: a feature of a product.
package com.installshield.product;

public class ProductFeature extends GenericSoftwareObject {

	public ProductFeature(SoftwareObjectKey key, String installLocation) {
		super(key, installLocation);
	}
}
