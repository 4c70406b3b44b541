// Stand-in for the wizard host: the file service, on java.io.File.
package com.installshield.wizard.service.file;

import com.installshield.wizard.service.ServiceException;

import java.io.File;

public class FileService {

	public String getParent(String name) {
		return new File(name).getParent();
	}

	public boolean isDirectory(String name) throws ServiceException {
		return new File(name).isDirectory();
	}

	public void createDirectory(String name) throws ServiceException {
		if (!new File(name).mkdirs() && !isDirectory(name))
			throw new ServiceException("cannot create directory " + name);
	}

	public void deleteFile(String name) {
		new File(name).delete();
	}

	/** Returns 0 when the directory is gone, else the number of entries that could not be deleted. */
	public int deleteDirectory(String name, boolean recursive, boolean continueWithinErrors) {
		int failed = 0;
		File[] children = new File(name).listFiles();
		for (int i = 0; recursive && children != null && i < children.length; i++) {
			if (children[i].isDirectory())
				failed += deleteDirectory(children[i].getPath(), true, continueWithinErrors);
			else if (!children[i].delete())
				failed++;
			if (failed > 0 && !continueWithinErrors)
				return failed;
		}
		if (!new File(name).delete())
			failed++;
		return failed;
	}
}
