// Stand-in for the wizard host: the product service, looked up but never called by the actions.
package com.installshield.product.service.product;

public class ProductService {
}
