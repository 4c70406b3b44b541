// Stand-in for the wizard host: the base class of an action that the host builds and executes.
package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;

public class WizardAction {

	private WizardServices services;

	/** The host's part: hands the action the services it shares with all others. */
	public void setServices(WizardServices services) {
		this.services = services;
	}

	public WizardServices getServices() {
		return services;
	}

	public Object getService(String name) throws ServiceException {
		return services.getService(name);
	}

	public void build(WizardBuilderSupport support) {
	}

	public void execute(WizardBeanEvent event) {
	}

	public void logEvent(Object source, String type, Object message) {
		services.logEvent(source, type, message);
	}

	/** Replaces $D(install) with the install directory: the property install.dir, else /opt. */
	public String resolveString(String text) {
		return text.replace("$D(install)", System.getProperty("install.dir", "/opt"));
	}
}
