/*
 * Runs the Unix actions through RunActions.run against a temporary tree and checks the system
 * properties they publish and the files they write. Each test writes the installed software as
 * UID=location lines for RegistryService. The actions pass results to each other through system
 * properties, which are cleared before each test so nothing carries over between tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.installshield.wizard.service.WizardServices;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Unix install run: UnixItimPath, SetWASHome, CopyPropertyFiles, SetItimBuildVersion. */
public class UnixInstallTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The run is expected to take this file's BASEDIR line as ITIMPath.
	 */
	static final File LINUX_RECORD = new File("/root/itim.reg");

	@Before
	public void clearProperties() {
		for (int i = 0; i < RunActions.PUBLISHED.length; i++)
			System.clearProperty(RunActions.PUBLISHED[i]);
		// An existing record would change ITIMPath and would be deleted by the finally block of
		// the first test, so the setup stops instead.
		assertFalse("a real " + LINUX_RECORD + " is in the way", LINUX_RECORD.exists());
	}

	static void write(File file, String text) throws IOException {
		// Creates nested folders such as data/ before the file is written.
		file.getParentFile().mkdirs();
		FileWriter out = new FileWriter(file);
		out.write(text);
		out.close();
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()));
	}

	WizardServices servicesWithInstalled(String installed) throws Exception {
		// newFile creates an empty file, which write then overwrites; with empty text, nothing
		// counts as installed.
		File registry = tmp.newFile();
		write(registry, installed);
		return RunActions.createServices(null, registry.getPath());
	}

	void run(String actions, String installed) throws Exception {
		// The names are split at single spaces, then all are built before any is executed, in the
		// order given.
		RunActions.run(actions.split(" "), servicesWithInstalled(installed));
	}

	@Test
	public void unixRunPublishesPathsCopiesAndStamps() throws Exception {
		File home = tmp.newFolder("itim");
		// The WAS tree that WSBSR1AA points at; the run is expected to publish this app_web.war as
		// ITIM_Unx_EAR.
		File war = new File(tmp.getRoot(), "was/installedApps/node1/enRole.ear/app_web.war");
		write(new File(home, "data/Messages.properties"), "version=Build 7.1\n");
		// %BUILD_VERSION% is expected to become 7.1, the text after "Build " in
		// Messages.properties.
		write(new File(home, "data/Messages_ja.properties"), "v=%BUILD_VERSION%\n");
		write(new File(war, "AppletLabels.properties"), "a=1\n");
		write(LINUX_RECORD, "NAME=x\nBASEDIR=" + home + "\n");
		try {
			// The order matters: CopyPropertyFiles and SetItimBuildVersion read the ITIMPath and
			// ITIM_Unx_EAR that the first two publish.
			run("UnixItimPath com.ibm.tivsec.ismp.prereqs.SetWASHome CopyPropertyFiles "
					+ "com.ibm.itim.agents.installShield.SetItimBuildVersion", "WSBSR1AA=" + tmp.getRoot() + "/was\n");
		} finally {
			LINUX_RECORD.delete();
		}
		assertEquals(home.getPath(), System.getProperty("ITIMPath"));
		assertEquals(war.getPath(), System.getProperty("ITIM_Unx_EAR"));
		// Each _en file is expected to be a plain copy of its base file.
		assertEquals("version=Build 7.1\n", read(new File(home, "data/Messages_en.properties")));
		assertEquals("a=1\n", read(new File(war, "AppletLabels_en.properties")));
		assertEquals("v=7.1\n", read(new File(home, "data/Messages_ja.properties")));
	}

	@Test
	public void withoutLinuxRecordTheInstallDirectoryIsUsed() throws Exception {
		// install.dir is what WizardAction.resolveString puts in place of $D(install).
		System.setProperty("install.dir", tmp.getRoot().getPath());
		try {
			run("UnixItimPath", "");
		} finally {
			// Cleared in finally, so later tests get the /opt default back.
			System.clearProperty("install.dir");
		}
		assertEquals(tmp.getRoot() + "/itim45", System.getProperty("ITIMPath"));
	}

	@Test
	public void setWASHomeTakesDomainThenServerThenFallback() throws Exception {
		// Two getParentFile calls step up from node1 to the was folder that the server entry
		// names.
		File was = tmp.newFolder("was", "installedApps", "node1").getParentFile().getParentFile();
		String server = "WSBSR1AA=" + was + "\n";
		System.setProperty("ITIMDomain", "/d");
		run("com.ibm.tivsec.ismp.prereqs.SetWASHome", server);
		// The domain wins over the server entry given in the same run.
		assertEquals("/d/applications/enrole/app_web.war", System.getProperty("ITIM_Unx_EAR"));

		System.clearProperty("ITIMDomain");
		// ITIM_Unx_EAR is cleared too, so the null check below sees only this run's result.
		System.clearProperty("ITIM_Unx_EAR");
		run("com.ibm.tivsec.ismp.prereqs.SetWASHome", "");
		assertNull(System.getProperty("ITIM_Unx_EAR"));

		run("com.ibm.tivsec.ismp.prereqs.SetWASHome", server);
		// Here node1 holds no enRole.ear, and this fixed path is expected.
		assertEquals("/data/webapp/node_tim_cl2_dev_01/enRole.ear/app_web.war", System.getProperty("ITIM_Unx_EAR"));
	}

	@Test
	public void copyPropertyFilesSkipsMissingAndKeepsExisting() throws Exception {
		File data = tmp.newFolder("data");
		write(new File(data, "Labels.properties"), "new\n");
		write(new File(data, "Labels_en.properties"), "old\n");
		System.setProperty("ITIMPath", tmp.getRoot().getPath());
		System.setProperty("ITIM_Unx_EAR", tmp.getRoot().getPath());
		run("CopyPropertyFiles", "");
		// An existing _en file is kept, not overwritten by the new base.
		assertEquals("old\n", read(new File(data, "Labels_en.properties")));
		assertFalse(new File(data, "Messages_en.properties").exists());
	}

	@Test
	public void buildVersionIsTheLastBuildAndMissingFilesAreSkipped() throws Exception {
		File data = tmp.newFolder("data");
		// Of two Build lines the last one is expected, with its trailing space dropped: 2.
		write(new File(data, "Messages.properties"), "a=Build 1\nb=Build 2 \n");
		// The CRLF line ends here are expected back as LF.
		write(new File(data, "Messages_zh_TW.properties"), "x=1\r\nv=Ver %BUILD_VERSION%\r\n");
		System.setProperty("ITIMPath", tmp.getRoot().getPath());
		run("com.ibm.itim.agents.installShield.SetItimBuildVersion", "");
		assertEquals("x=1\nv=Ver 2\n", read(new File(data, "Messages_zh_TW.properties")));
		// A locale file that is missing is not created.
		assertFalse(new File(data, "Messages_fr.properties").exists());
	}
}
