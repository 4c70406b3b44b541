/*
 * Runs Win32RegistryTID alone through RunActions against a text registry file of [key] headers,
 * each followed by name=value lines. It checks the ITIM_HOME and ITIM_EAR properties that the
 * action publishes and what it writes back. Every run seeds the TID key with Home=/itim.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Win32RegistryTID on the registry stand-in, as the runner joins it. */
public class Win32RegistryTIDTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	File registry;

	@Before
	public void clearProperties() throws Exception {
		System.clearProperty("ITIM_HOME");
		System.clearProperty("ITIM_EAR");
		registry = tmp.newFile("registry.txt");
	}

	void run(String registryText) throws Exception {
		// The argument adds values and further keys after the seeded TID entry.
		UnixInstallTest.write(registry, "[" + Win32RegistryTID.TIDKey + "]\nHome=/itim\n" + registryText);
		// Only the Win32 registry gets a file; the product registry gets null and so holds
		// nothing.
		RunActions.run(new String[] {"Win32RegistryTID"}, RunActions.createServices(registry.getPath(), null));
	}

	@Test
	public void domainGivesTheEarAndTheHomeIsRecorded() throws Exception {
		File domain = tmp.newFolder("domain");
		run("DomainHome=" + domain + "\n");
		assertEquals("/itim", System.getProperty("ITIM_HOME"));
		assertEquals(domain + "/applications/enrole/app_web.war", System.getProperty("ITIM_EAR"));
		// replaceAll drops one trailing backslash from LPKey1, and the home is expected written
		// back as a Path value under that key.
		assertTrue(UnixInstallTest.read(registry).contains(
				"[" + Win32RegistryTID.Parent + Win32RegistryTID.LPKey1.replaceAll("\\\\$", "") + "]\nPath=/itim\n"));
	}

	@Test
	public void version5FindsTheEarUnderInstalledApps() throws Exception {
		File was = tmp.newFolder("was", "installedApps", "node2", "enRole.ear");
		// node1 has no enRole.ear, so node2's is expected; DomainHome names a folder that doesn't
		// exist, so the version 5 key is used.
		tmp.newFolder("was", "installedApps", "node1");
		run("DomainHome=/missing\n[" + Win32RegistryTID.WASKey5 + "]\nInstallLocation="
				+ tmp.getRoot() + "/was\n");
		assertEquals(was + "/app_web.war", System.getProperty("ITIM_EAR"));
	}

	@Test
	public void version4TakesTheAppServerRoot() throws Exception {
		run("[" + Win32RegistryTID.WASKey5.replaceAll("5.0.0.0$", "4.0") + "]\nAPPSERVER_ROOT=/was4\n");
		assertEquals("/was4/installedApps/enRole.ear/app_web.war", System.getProperty("ITIM_EAR"));
	}

	@Test
	public void version5WithoutInstalledAppsEndsWithCode3() throws Exception {
		UnixInstallTest.write(registry, "[" + Win32RegistryTID.TIDKey + "]\nHome=/itim\n[" + Win32RegistryTID.WASKey5
				+ "]\nInstallLocation=" + tmp.getRoot() + "/was\n");
		// A separate JVM is needed because the action is expected to end the process with code 3;
		// target/classes is taken relative to the working directory.
		Process start = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
				"-Dwin32.registry.file=" + registry, "RunActions", "Win32RegistryTID").inheritIO().start();
		assertEquals(3, start.waitFor());
	}
}
