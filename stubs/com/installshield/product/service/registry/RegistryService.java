// Stand-in for the wizard host: the software known as installed, read from a plain text file of
// "UID=install location" lines.
package com.installshield.product.service.registry;

import com.installshield.product.GenericSoftwareObject;
import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class RegistryService {

	private Properties installed = new Properties();

	/** Loads the file when it exists; with none, nothing is installed. */
	public RegistryService(String fileName) throws IOException {
		if (fileName != null && new File(fileName).exists()) {
			FileInputStream in = new FileInputStream(fileName);
			installed.load(in);
			in.close();
		}
	}

	public SoftwareObject getNewestSoftwareObject(String uid) {
		String location = installed.getProperty(uid);
		return location == null ? null : new GenericSoftwareObject(new SoftwareObjectKey(uid, null, 1), location);
	}
}
