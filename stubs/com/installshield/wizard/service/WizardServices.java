// Stand-in for the wizard host: the services by name, and the install log.
package com.installshield.wizard.service;

import java.util.Hashtable;

public class WizardServices {

	private Hashtable services = new Hashtable();

	public void putService(String name, Object service) {
		services.put(name, service);
	}

	public Object getService(String name) throws ServiceException {
		Object service = services.get(name);
		if (service == null)
			throw new ServiceException("no service " + name);
		return service;
	}

	public void logEvent(Object source, String type, Object message) {
		System.out.println(type + ": " + message);
	}
}
