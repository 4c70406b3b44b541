// Stand-in for the wizard host: file name helpers.
package com.installshield.util;

import java.io.File;

public class FileUtils {

	public static String createFileName(String dir, String name) {
		return dir + File.separator + name;
	}
}
