// Stand-in for the wizard host: a product, the root of a product tree.
package com.installshield.product;

public class Product extends GenericSoftwareObject {

	public Product(SoftwareObjectKey key, String installLocation) {
		super(key, installLocation);
	}
}
