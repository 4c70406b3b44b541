// Stand-in for the wizard host: a component of a product, which the host hands its services.
package com.installshield.product;

import com.installshield.wizard.service.WizardServices;

public class ProductComponent extends GenericSoftwareObject {

	private String beanId;
	private WizardServices services;

	public ProductComponent(String beanId, SoftwareObjectKey key, String installLocation, WizardServices services) {
		super(key, installLocation);
		this.beanId = beanId;
		this.services = services;
	}

	public String getBeanId() {
		return beanId;
	}

	public WizardServices getServices() {
		return services;
	}
}
