// Stand-in for the wizard host: what build() declares is only logged, as no installer is built here.
package com.installshield.wizard;

import com.installshield.wizard.service.WizardServices;

public class WizardBuilderSupport {

	private WizardServices services;

	public WizardBuilderSupport(WizardServices services) {
		this.services = services;
	}

	public void putRequiredService(String name) {
		logEvent(this, "msg1", "build: requires service " + name);
	}

	public void putClass(String name) {
		logEvent(this, "msg1", "build: includes class " + name);
	}

	public void logEvent(Object source, String type, Object message) {
		services.logEvent(source, type, message);
	}
}
