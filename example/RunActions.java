import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizard.service.exitcode.ExitCodeService;
import com.installshield.wizard.service.file.FileService;

/**
 * The start: does the wizard host's part. Creates the actions named as arguments, hands them one
 * set of services, builds each, executes each in the order given, and prints the properties that
 * the actions publish. The system properties win32.registry.file and registry.file name the files
 * of the registry stand-ins; install.dir is the install directory.
 */
public class RunActions {

	/**
	 * System properties live for the whole JVM, so tests clear these before each run.
	 */
	static final String[] PUBLISHED = {"ITIMPath", "ITIMDomain", "ITIM_Unx_EAR", "ITIM_HOME", "ITIM_EAR"};

	public static void main(String[] args) throws Exception {
		// An unset property gives null, and a registry service without a file knows nothing as
		// installed.
		run(args, createServices(System.getProperty("win32.registry.file"), System.getProperty("registry.file")));
		for (int i = 0; i < PUBLISHED.length; i++)
			System.out.println(PUBLISHED[i] + "=" + System.getProperty(PUBLISHED[i]));
	}

	public static WizardServices createServices(String win32RegistryFile, String registryFile) throws Exception {
		WizardServices services = new WizardServices();
		// Every action gets these same instances, so what one action changes is seen by the next.
		services.putService("win32RegistryService", new Win32RegistryService(win32RegistryFile));
		services.putService("registryService", new RegistryService(registryFile));
		services.putService("fileService", new FileService());
		services.putService("productService", new ProductService());
		services.putService("exitCodeService", new ExitCodeService());
		return services;
	}

	/**
	 * Names are full class names, and each class needs a no-argument constructor.
	 */
	public static void run(String[] classNames, WizardServices services) throws Exception {
		WizardAction[] actions = new WizardAction[classNames.length];
		// Every action is built before any executes.
		for (int i = 0; i < actions.length; i++) {
			actions[i] = (WizardAction) Class.forName(classNames[i]).getDeclaredConstructor().newInstance();
			actions[i].setServices(services);
			actions[i].build(new WizardBuilderSupport(services));
		}
		// Execution follows the argument order, so an action sees the properties that earlier ones
		// published, as CopyPropertyFiles needs ITIMPath.
		for (int i = 0; i < actions.length; i++)
			actions[i].execute(new WizardBeanEvent());
	}
}
