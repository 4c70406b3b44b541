// Stand-in for the wizard host: the error of a service.
package com.installshield.wizard.service;

public class ServiceException extends Exception {

	public ServiceException(String message) {
		super(message);
	}
}
