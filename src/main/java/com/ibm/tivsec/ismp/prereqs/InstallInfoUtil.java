/*
 * Finds the application server's install root on several operating systems for the installer's
 * prerequisite checks. Platform flags are derived lazily from os.name on the first call of any
 * getter or lookup method, then shared statically by every caller. getWASInstallRoot picks one
 * strategy per platform. On Windows 2000 it reads registry keys through getWindowsKeyValue. On
 * AIX, Solaris and Linux it tries the InstallShield software registry and then the jitk.db file,
 * and on HP-UX it reads the product INDEX file. It returns null when no strategy finds a root.
 */
package com.ibm.tivsec.ismp.prereqs;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StreamTokenizer;

public class InstallInfoUtil {
	/**
	 * Each flag is true only when os.name starts with its prefix, so at most one can be true. All
	 * stay false on any other system, including Windows releases other than 2000.
	 */
	private static boolean win2kFlag, aixFlag, sunFlag,
		linuxFlag, hpFlag;
	/**
	 * Set by each caller right after initializeFlags, so the flags are computed once per class
	 * load.
	 */
	private static boolean flagsInitialized = false;

	private static void initializeFlags() {
		if (System.getProperty("os.name").startsWith("Windows 2000")) {
			win2kFlag = true;
		}
		if (System.getProperty("os.name").startsWith("AIX")) {
			aixFlag = true;
		}
		if (System.getProperty("os.name").startsWith("HP-UX")) {
			hpFlag = true;
		}
		if (System.getProperty("os.name").startsWith("SunOS")) {
			sunFlag = true;
		}
		if (System.getProperty("os.name").startsWith("Linux")) {
			linuxFlag = true;
		}
	}

	/**
	 * Each getter uses the same lazy check before returning its flag.
	 */
	public static boolean isWin2k() {
		if (!flagsInitialized) {
			initializeFlags();
			flagsInitialized = true;
		}
		return InstallInfoUtil.win2kFlag;
	}

	public static boolean isAIX() {
		if (!flagsInitialized) {
			initializeFlags();
			flagsInitialized = true;
		}
		return InstallInfoUtil.aixFlag;
	}

	public static boolean isSun() {
		if (!flagsInitialized) {
			initializeFlags();
			flagsInitialized = true;
		}
		return InstallInfoUtil.sunFlag;
	}

	public static boolean isLinuxFlag() {
		if (!flagsInitialized) {
			initializeFlags();
			flagsInitialized = true;
		}
		return InstallInfoUtil.linuxFlag;
	}

	public static boolean ishpFlag() {
		if (!flagsInitialized) {
			initializeFlags();
			flagsInitialized = true;
		}
		return InstallInfoUtil.hpFlag;
	}

	/**
	 * Gets the WAS install root: from the registry on Windows, from the
	 * InstallShield registry or jitk.db on AIX, Solaris and Linux, and from
	 * the product INDEX file on HP-UX.
	 * 
	 * @param services the wizard services
	 * @param softwareKeyForV5 the WAS V5 version key (Windows) or software key (Unix)
	 * @return String - WAS root install path
	 */
	public String getWASInstallRoot(WizardServices services,
			String softwareKeyForV5) {
		// Version specific configs
		String WASversionKey = "4.0";
		String WASpathKey = "APPSERVER_ROOT";
		String WASInstallRoot = null;

		// Static configs common to all versions
		String WASkeyRoot = "SOFTWARE";
		String WASibmKey = "IBM";
		String WASproductKey = "WebSphere Application Server";

		String jitkFile = "/usr/bin/jitk.db";
		boolean isV5 = false;
		String key;
		String productRoot;

		if (!flagsInitialized) {
			initializeFlags();
			flagsInitialized = true;
		}

		// On Windows 2000, a non-null softwareKeyForV5 is used as the registry version key with
		// value InstallLocation. When it is null, only the 4.0 set is read.
		if (InstallInfoUtil.isWin2k()) {
			if (softwareKeyForV5 != null) {
				WASversionKey = softwareKeyForV5;
				WASpathKey = "InstallLocation";
				isV5 = true;
			}

			// Check to see what root directory for installedApps
			key = WASkeyRoot + "\\" + WASibmKey;
			productRoot = key + "\\" + WASproductKey;

			WASInstallRoot = getWindowsKeyValue(productRoot,
					(productRoot + "\\" + WASversionKey), WASpathKey, services);
			services.logEvent(this, "msg2","V5 checked install Root  : " + WASInstallRoot);
			// Reads APPSERVER_ROOT under the 4.0 key when the first read was skipped or returned
			// null, so an install registered under 4.0 is still found.
			if (isV5 == false || WASInstallRoot == null) {
				services.logEvent(this, "msg2","V5 checked not found, Checking for V4");
				WASversionKey = "4.0";
				WASpathKey = "APPSERVER_ROOT";

				key = WASkeyRoot + "\\" + WASibmKey;
				productRoot = key + "\\" + WASproductKey;

				WASInstallRoot = getWindowsKeyValue(productRoot,
						(productRoot + "\\" + WASversionKey), WASpathKey,
						services);
			}
		}

		if (InstallInfoUtil.isAIX() || InstallInfoUtil.isSun() || InstallInfoUtil.isLinuxFlag()) {
			boolean foundRoot = false;
			// This repeats the outer platform test, so only the null check on softwareKeyForV5
			// matters here. Without a key, the software registry is skipped and jitk.db is read
			// directly.
			if ((InstallInfoUtil.isAIX() || InstallInfoUtil.isSun() || InstallInfoUtil.isLinuxFlag()) && softwareKeyForV5 != null) {
				try {
					/*
					 * Get an instance of the RegistryService.
					 */
					RegistryService registryService = (RegistryService) services
							.getService("registryService");

					SoftwareObject softwareObject = registryService
							.getNewestSoftwareObject(softwareKeyForV5);
					// The newest registered software object for the key supplies the install
					// location. A null location leaves foundRoot false, so jitk.db is still tried.
					if (softwareObject != null) {
						WASInstallRoot = softwareObject
								.getInstallLocation();

						services
								.logEvent(
										this,
										"msg2",
										"InstallLocation is for V5 :  "
												+ WASInstallRoot);
						if (WASInstallRoot != null)
							foundRoot = true;
					}
				} catch (ServiceException se) {
					services.logEvent(this, "err", "Error in obtaining Registry Services...");
					services.logEvent(this, "err", "Message : " + se.getMessage());
				}

			}
			if (foundRoot == false) { // check for jitk.db
				BufferedReader instream = null;
				try {

					if (new File(jitkFile).exists()) {

						instream = new BufferedReader(new FileReader(jitkFile));
						StreamTokenizer st = new StreamTokenizer(instream);
						// resetSyntax makes every character ordinary, so only letters, '/' and '='
						// then form words. Digits, dots, spaces and other marks end a word and
						// come back as single-character tokens, so a path containing them is cut
						// at that point.
						st.resetSyntax();

						st.wordChars('A', 'Z');
						st.wordChars('a', 'z');
						st.wordChars('/', '/');
						st.wordChars('=', '=');
						st.eolIsSignificant(true);
						boolean wasInstall = false;
						// wasInstall marks the current line. It is set by a word that contains the
						// marker string after its first character, and it is cleared at each end
						// of line. Only a /LogDir= word on the same line as the marker is
						// therefore used.
						while (st.nextToken() != st.TT_EOF) {
							if (st.ttype == st.TT_EOL) {
								wasInstall = false;
							} else if (st.ttype == st.TT_WORD
									&& st.sval.indexOf("IBMWebAS") > 0) {
								wasInstall = true;
							} else if (st.ttype == st.TT_WORD
									&& st.sval.startsWith("/LogDir=")) {
								if (wasInstall == true) {
									// The root is the text between "/LogDir=" and "/UnInst/".
									// Example: "/LogDir=/opt/WAS/UnInst/x" gives "/opt/WAS". If
									// "/UnInst/" is absent, the root stays unset.
									int unInst = st.sval.indexOf("/UnInst/");
									if (unInst >= 0)
										WASInstallRoot = st.sval.substring(
												"/LogDir=".length(), unInst);
									// The loop stops at the first /LogDir= on a marked line even
									// when /UnInst/ is missing, so later lines are not searched.
									break;
								}
								// Reached only for /LogDir= words on unmarked lines, since a
								// marked one breaks out first.
								services.logEvent(this, "msg2","WAS Install Root "+ WASInstallRoot);
							}
						} // end of while loop
						instream.close();
					}
				} catch (IOException e) { //Catch exception if any
					services.logEvent(this, "err", e);
				} finally {
					try {
						if (instream != null)
							instream.close();
					} catch (IOException e) {
					}
				}
			} // end of if
		}

		// A missing INDEX file raises FileNotFoundException, which is an IOException, so the trace
		// is printed and the still-null root is returned.
		if (InstallInfoUtil.ishpFlag()) {
			File indexFile = new File("/var/adm/sw/products/WSBAA/pfiles/INDEX");

			try
			{
				BufferedReader in = new BufferedReader(new FileReader(indexFile));
				String line = null;

				// the install path follows the word "directory" at the start of a line
				while ((line = in.readLine()) != null)
				{
					if (line.startsWith("directory"))
					{ 
						// substring(9) drops the nine letters of "directory" and trim removes the
						// gap. Example: "directory   /opt/app" gives "/opt/app"; only the first
						// such line counts.
						WASInstallRoot = line.substring(9,line.length());
						WASInstallRoot=WASInstallRoot.trim();
						break;
					}
				}
				in.close();
				return WASInstallRoot;
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}

		} // end of if HPUX
	return WASInstallRoot;
	}

	/**
	 * Logs the three inputs, then reads productKey from productKeyRoot only when both keys exist.
	 * On other systems it logs an error and returns null, and a ServiceException also yields null.
	 */
	public String getWindowsKeyValue(String productRoot,
			String productKeyRoot, String productKey, WizardServices services) {
		services.logEvent(this, "msg2", "Product Root : " + productRoot);
		services.logEvent(this, "msg2", "Product KeyRoot : " + productKeyRoot);
		services.logEvent(this, "msg2", "Product Key : " + productKey);

		String retVal = null;
		if (!flagsInitialized) {
			initializeFlags();
			flagsInitialized = true;
		}
		if (InstallInfoUtil.isWin2k()) {
			try {
				Win32RegistryService winReg = (Win32RegistryService) services
						.getService("win32RegistryService");

				if (winReg.keyExists(4, productKeyRoot))
					services.logEvent(this, "msg2","Product Key Root Exists");
				else
					services.logEvent(this, "msg2",
							"Product Key Root Does not Exists");

				if (winReg.keyExists(4, productRoot))
					services.logEvent(this, "msg2","Product Root Exists");
				else
					services.logEvent(this, "msg2",
							"Product Root Does not Exists");

				if (winReg.keyExists(4, productRoot)
						&& winReg.keyExists(4,
								productKeyRoot)) {
					services.logEvent(this, "msg2","Get String value");
					retVal = winReg.getStringValue(4,
							productKeyRoot, productKey, true);
				}
			} catch (ServiceException e) {
				services.logEvent(this, "err", e);
				services.logEvent(this, "err", e.getMessage());
				e.printStackTrace();
			}
		} else {
			services.logEvent(this, "err", "Invalid OS");
		}

		return retVal;
	}
}
