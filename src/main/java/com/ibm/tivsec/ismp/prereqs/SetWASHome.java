/*
 * Wizard action that sets the ITIM_Unx_EAR system property to the path of the deployed web
 * archive. execute first honours an ITIMDomain property read through checkForWeblogic. Otherwise
 * it asks InstallInfoUtil for the server install root, using the Windows version key or the
 * software key, and returns without setting anything when no root is found. It then either scans
 * installedApps for a folder holding enRole.ear or assumes that folder sits directly under
 * installedApps. Any exception during this is logged and leaves the property unchanged.
 */
package com.ibm.tivsec.ismp.prereqs;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.WizardServices;

import java.io.File;
import java.util.Properties;

public class SetWASHome extends WizardAction {
	// WAS5 Config for Unix
	private String softwareKeyFor5 = "WSBSR1AA";

	// WAS5 Config for Windows
	private String versionKeyForWinV5 = "5.0.0.0";

	public void execute(WizardBeanEvent evt) {

		// get some environement variables
		Properties systemProps = System.getProperties();
		this.logEvent(this, "msg2", "----- in setWASHome  ");

		try {
			WizardServices services = this.getServices();

			InstallInfoUtil InstallInfoUtilObj = new InstallInfoUtil();

			// A non-null ITIMDomain wins: the archive path is built under that domain and no
			// server lookup happens.
			String weblogicHome = checkForWeblogic();
			if (weblogicHome != null) {
				System.setProperty("ITIM_Unx_EAR", weblogicHome + File.separator + "applications" + File.separator
						+ "enrole" + File.separator + "app_web.war");
				return;
			}
			String WASInstallRoot;
			// Only Windows 2000 passes the version key; every other system, including later
			// Windows releases, passes the software key.
			if (InstallInfoUtil.isWin2k()) {
				WASInstallRoot = InstallInfoUtilObj.getWASInstallRoot(services,
						versionKeyForWinV5);
			} else {
				WASInstallRoot = InstallInfoUtilObj.getWASInstallRoot(services,
						softwareKeyFor5);
			}

			// With no root found, ITIM_Unx_EAR is left as it was.
			if (WASInstallRoot == null) {
				return;
			}

			// check to see if V5 is installed
			boolean V5installed = false;

			String WASInstallAppsdir = (WASInstallRoot + File.separator
					+ "installedApps").trim();

			// HP-UX skips the registry check and always scans installedApps. Elsewhere, a
			// registered software object for softwareKeyFor5 marks the install for scanning.
			if (!InstallInfoUtil.ishpFlag()) {
				ProductService prService = (ProductService) this
						.getService("productService");

				/*
				 * Get an instance of the RegistryService.
				 */
				RegistryService registryService = (RegistryService) services
						.getService("registryService");
				SoftwareObject softwareObject = registryService
						.getNewestSoftwareObject(softwareKeyFor5);

				if (softwareObject != null) {
					V5installed = true;
				}
			}

			File installedAppsDir = new File(WASInstallAppsdir.trim());
			String ear_directory = null;

			String list[] = null;
			if (V5installed == true || InstallInfoUtil.ishpFlag()) {
				list = installedAppsDir.list();
				String slash = File.separator;
				boolean foundIt = false;
				// The first child of installedApps that holds an enRole.ear folder wins, and the
				// loop stops there.
				for (int f = 0, totalFiles = list.length; f < totalFiles; f++) {
					ear_directory = WASInstallAppsdir + slash + list[f] + slash
							+ "enRole.ear";
					System.out.println("TID ear directory " + ear_directory);
					if (new File(ear_directory).exists()) {
						foundIt = true;
						break;
					}

				}
				if (foundIt == true) {

					systemProps.put("ITIM_Unx_EAR", ear_directory + slash
							+ "app_web.war");

				} else {
					// When no child holds enRole.ear, a fixed fallback path is stored rather than
					// ending the install.
					System.out
							.println("couldn't find ITPM ear directory in WAS 5!");
					systemProps.put("ITIM_Unx_EAR",
							"/data/webapp/node_tim_cl2_dev_01/enRole.ear/app_web.war");

				}
			} else {
				// Without a detected install, the archive is assumed at
				// installedApps/enRole.ear/app_web.war.
				systemProps.put("ITIM_Unx_EAR", WASInstallAppsdir
						+ File.separator + "enRole.ear" + File.separator
						+ "app_web.war");

			}

			System.setProperties(systemProps);
		} catch (Exception e) {
			this.logEvent(this, "err", e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Registers this class and InstallInfoUtil for packaging and declares systemUtilService as
	 * required.
	 */
	public void build(WizardBuilderSupport support) {
		try {
			support.putClass("com.ibm.tivsec.ismp.prereqs.SetWASHome");
			support
					.putClass("com.ibm.tivsec.ismp.prereqs.InstallInfoUtil");
			support.putRequiredService("systemUtilService");

		} catch (Exception e) {
			support.logEvent(this, "err", e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * @return Returns the softwareKeyFor5.
	 */
	public String getSoftwareKeyFor5() {
		return softwareKeyFor5;
	}

	/**
	 * @param softwareKeyFor5 The softwareKeyFor5 to set.
	 */
	public void setSoftwareKeyFor5(String softwareKeyFor5) {
		this.softwareKeyFor5 = softwareKeyFor5;
	}

	/**
	 * Returns the ITIMDomain system property; null means no domain is configured.
	 */
	private String checkForWeblogic() {
		return System.getProperty("ITIMDomain");

	}
}
