import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizard.service.exitcode.ExitCodeService;

import java.io.File;
import java.util.Properties;

public class Win32RegistryTID extends WizardAction {

	static final String WASKey5 = "SOFTWARE\\IBM\\WebSphere Application Server\\5.0.0.0";
	static final String TIDKey = "SOFTWARE\\IBM\\Tivoli Identity Manager\\4.5";
	static final String TIDVar = "Home";
	static final String TIDDomain = "DomainHome";
	static final String Parent = "SOFTWARE\\Tivoli\\";
	static final String LPKey1 = "IBM Tivoli Identity Manager Language Pack\\4.5\\";
	static final String LPVar = "Path";
	static final String WASkeyRoot = "SOFTWARE";
	static final String WASibmKey = "IBM";
	static final String WASproductKey = "WebSphere Application Server";
	String WASversionKey = "4.0";
	String WASpathKey = "APPSERVER_ROOT";
	boolean isV5Checked = false;
	boolean V5installed = false;
	String WASInstallRoot;
	String WASInstallAppsdir;

	private String ITIM_Home;
	private String WAS_HOME;
	private Win32RegistryService regService;
	private ExitCodeService		ecService;


	public Win32RegistryTID() {
		super();
	}

	/**
	 * Declares the registry and product services that the wizard must make available to this
	 * action at run time.
	 */
	public void build(WizardBuilderSupport support) {
		support.putRequiredService("win32RegistryService");
		support.putRequiredService("productService");
	}

	public void execute(WizardBeanEvent event) {

		// get some environement variables
		Properties systemProps = System.getProperties();
		String key = null;

		try {
			regService = (Win32RegistryService) getService("win32RegistryService");
		}
		catch (ServiceException e) {
			System.out.println("Unable to open Win32RegistryService\n");
		}
		try {
			ecService = (ExitCodeService) getService("exitCodeService");
		}
		catch (ServiceException e) {
			System.out.println("Unable to open ExitCodeService\n");
		}

		// Get ITIM Home
		try {
			// The home value is mandatory: if reading it throws, the installer exits with status 1
			// before any property is set.
			ITIM_Home = regService.getStringValue(
				4, TIDKey, TIDVar, false);
		}
		catch (ServiceException e) {
			System.out.println("Identity Manager is not installed!");
			logEvent(this, "err", "Identity Manager is not installed!" + e);
			System.exit(1);
		}

        String ITIM_Domain = null;
		// DomainHome is optional; a failed read leaves ITIM_Domain null and sends execution to the
		// registry search below.
		try {
            ITIM_Domain = regService.getStringValue(
                4, TIDKey, TIDDomain, false);
        }
        catch (ServiceException e) {
            // no domain home set
        }

		// Put in System Properties
		systemProps.put("ITIM_HOME", ITIM_Home);	    

		// A domain directory that exists on disk bypasses the server lookup. Example: DomainHome
		// D:\dom gives ITIM_EAR D:\dom\applications\enrole\app_web.war.
		if (ITIM_Domain!=null && new File(ITIM_Domain).exists()) {
			systemProps.put("ITIM_EAR",
				ITIM_Domain+File.separator+"applications"+File.separator+"enrole"+File.separator+"app_web.war");
		} else {

		WizardServices services = getServices();

		// check to see if V5 is installed
		try {
			// Only the existence of the key is tested here. An absent key just leaves V5installed
			// false, while an exception ends the process with status 2.
			V5installed = regService.keyExists(4, WASKey5);
		}
		catch (ServiceException e) {
			logEvent(this, "err", "WAS 5.0.0.0 is not installed!" + e);
			System.exit(2);
		}

		// If V5 is installed, update the keyset to check
		// registry to look for previous install.
		if (V5installed == true) {
			WASversionKey = "5.0.0.0";
			WASpathKey = "InstallLocation";
			isV5Checked = true;
		}

		key = WASkeyRoot+"\\"+WASibmKey;
		String productRoot = key+"\\"+WASproductKey;

			WASInstallRoot = getWindowsKeyValue(productRoot,
                (productRoot+"\\"+WASversionKey),
                WASpathKey, services);

		logEvent(this,"err","V5 installed at : " + WASInstallRoot);

		// if V5 NOT found, rollback to V4 key set
		if(isV5Checked == false || WASInstallRoot == null)
		{
			logEvent(this,"err", "V5 was not found, Checking for V4");
			WASversionKey = "4.0";
			WASpathKey = "APPSERVER_ROOT";

			key = WASkeyRoot+"\\"+WASibmKey;
			productRoot = key+"\\"+WASproductKey;

			WASInstallRoot = getWindowsKeyValue(productRoot,
                (productRoot+"\\"+WASversionKey),
                WASpathKey, services);
		logEvent(this,"err","V4 found installed at: " + WASInstallRoot);
		}

		String earFile=null;

		WASInstallAppsdir = WASInstallRoot+File.separator+"installedApps";
		File installedAppsDir = new File(WASInstallAppsdir);
		if (V5installed==true) {
			// list() returns null when the directory does not exist; no child is searched then.
			String list[] = installedAppsDir.list();
			String slash=File.separator;
			// search ear in directories until found
			boolean foundIt=false;
			// Each child of installedApps is tried as a folder holding enRole.ear, and the first
			// hit stops the loop. With children a and b where only b holds it, earFile ends as
			// ...\installedApps\b\enRole.ear.
			for (int f=0, totalFiles=(list==null ? 0 : list.length); f<totalFiles; f++) {
				earFile=WASInstallAppsdir+slash+list[f]+slash+"enRole.ear";
				if (new File(earFile).exists()) {
					foundIt=true;
					break;
				}
			}
			if (foundIt==true)
				systemProps.put("ITIM_EAR", earFile+slash+"app_web.war");
			else {
				logEvent(this, "err", "Couldn't find ITPM ear directory");
				System.exit(3);
			}
		} else 
			systemProps.put("ITIM_EAR", WASInstallAppsdir+File.separator+"enRole.ear"+File.separator+"app_web.war");
		} // end of check for ITIM DOMAIN
	// systemProps is the live object returned by System.getProperties(), so the puts above already
	// apply; this call installs that same object again.
	System.setProperties(systemProps);


	// A key-creation failure is only logged, and the value write below is still attempted.
	try {
            regService.createKey(4,
                Parent, LPKey1);
        }
    catch(ServiceException e) {
		 logEvent(this, "err", "\nParent Key="+Parent+"\nLP Key="+LPKey1);
		logEvent(this, "err", "Win32 Create Key for LP failed, "+e);
		
        }



    // Parent and LPKey1 both end in a backslash, so their concatenation is the full subkey path
    // with a trailing separator; its Path value receives ITIM_Home.
    try {
            regService.setStringValue(4,
                Parent+LPKey1, LPVar, true, ITIM_Home);
        }
    catch(ServiceException e) {
		logEvent(this, "err", "Win32 Set Registry Value for LP failed, "+e);
        }

	} // end Execute



/**
 * Returns the named string value only when both productRoot and productKeyRoot exist, and null
 * otherwise. It fetches its own registry service from the passed services instead of using
 * regService. Any ServiceException is logged and also yields null.
 */
public String getWindowsKeyValue(String productRoot, String productKeyRoot, String productKey, WizardServices services)
	{
		String retVal = null;
		try {
			Win32RegistryService winReg = (Win32RegistryService) services.getService("win32RegistryService");

			if(winReg.keyExists(4,productKeyRoot))
				System.out.println("Product Key Root Exists");
			else
				System.out.println("Product Key Root Does not Exists");

			if(winReg.keyExists(4,productRoot)){
				System.out.println("Product Root Exists");
			}
			else
				System.out.println("Product Root Does not Exists");

			if(winReg.keyExists(4,productRoot) && winReg.keyExists(4,productKeyRoot)) {
				System.out.println("Get String value");
				retVal = winReg.getStringValue(4,productKeyRoot,productKey,true);
			}
		}
		catch(ServiceException e) {
			logEvent(this, "err", e);
			logEvent(this, "err", e.getMessage());
			e.printStackTrace();
		}

		return retVal;
	}


}
