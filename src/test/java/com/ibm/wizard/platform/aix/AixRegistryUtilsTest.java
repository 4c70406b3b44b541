/*
 * Checks AixRegistryUtils and AixExecCmd on a plain machine: the record lines of a product, a
 * feature and a component, the key text, where an inventory file goes and when it and its folder
 * are removed, and how a command's exit code and streams are kept. The component helper gives each
 * component a file service, the feature as parent and a tree rooted at a product in the
 * component's own location.
 */
package com.ibm.wizard.platform.aix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.installshield.product.Product;
import com.installshield.product.ProductComponent;
import com.installshield.product.ProductFeature;
import com.installshield.product.ProductTree;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.product.SoftwareObjectReference;
import com.installshield.product.SoftwareVersion;
import com.installshield.product.actions.UninstallerArchive;
import com.installshield.product.actions.UninstallerLauncher;
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizard.service.file.FileService;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AixRegistryUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Every key is version 4.5 with empty maintenance, null update and instance 1, which record
	 * lines show as 4.5.0.0.
	 */
	static SoftwareObjectKey key(String uid) {
		return new SoftwareObjectKey(uid, new SoftwareVersion("4", "5", "", null), 1);
	}

	/**
	 * JUnit makes a new test instance for each test, so each test gets fresh objects.
	 */
	Product product = new Product(key("P"), "/lp");
	ProductFeature feature = new ProductFeature(key("F"), "/lp/f");

	ProductComponent component(String location) {
		WizardServices services = new WizardServices();
		services.putService("fileService", new FileService());
		ProductComponent component = new ProductComponent("c", key("C"), location, services);
		component.setParent(feature);
		// The root shares the component's location, and the inventory path is expected under that
		// location.
		component.setProductTree(new ProductTree(new Product(key("P"), location), null, null));
		return component;
	}

	@Test
	public void recordLinesOfProductFeatureAndComponent() {
		feature.setParent(product);
		ProductComponent component = component("/lp/c");
		// $L(bundle,key,arg) is resolved from FEATURE_DE of LPResourceBundle, which gives German
		// Resources.
		product.setDescription("$L(LPResourceBundle,FEATURE_DE,x)");
		feature.setDescription("plain");
		// Without the closing parenthesis the text is not resolved, and ISMP installed entry is
		// expected instead.
		component.setDescription("$L(LPResourceBundle,FEATURE_DE");
		component.setRequired(new SoftwareObjectReference[] {new SoftwareObjectReference(key("F")),
				new SoftwareObjectReference(new SoftwareObjectKey("Q", null, 2))});
		ProductTree tree = new ProductTree(product, new UninstallerLauncher("_uninst/run", true), new UninstallerArchive("u.jar"));
		product.setProductTree(tree);
		feature.setProductTree(tree);
		// This launcher is inactive, so the archive u.jar joined to the root's /lp is expected as
		// the uninstaller.
		component.setProductTree(new ProductTree(product, new UninstallerLauncher("/x/run", false), new UninstallerArchive("u.jar")));

		// Fields: uid, version, instance, a letter, location, uninstaller (the root's /lp plus the
		// active launcher's file), three empty fields, the parent (empty here), description, the
		// count of required objects, then one "uid version" entry for each.
		assertEquals("P:4.5.0.0:1:p:/lp:/lp/_uninst/run:::::German Resources:0::", AixRegistryUtils.convertSOToString(product, ":"));
		// The uninstaller comes from the root location /lp, not the feature's /lp/f.
		assertEquals("F:4.5.0.0:1:f:/lp/f:/lp/_uninst/run::::P:plain:0::", AixRegistryUtils.convertSOToString(feature, ":"));
		assertEquals("C:4.5.0.0:1:c:/lp/c:/lp/u.jar::::F:ISMP installed entry:2:F 4.5.0.0:Q 0.0.0.0::",
				AixRegistryUtils.convertSOToString(component, ":"));
		assertEquals("(C,4.5.0.0,1)", AixRegistryUtils.convertKeyToString(component.getKey()));
	}

	@Test
	public void inventoryFileIsLocatedCreatedAndReset() throws Exception {
		ProductComponent component = component(tmp.getRoot().getPath());
		// true creates the deinstl folder; the name is location/deinstl/uid.inventory.
		String name = AixRegistryUtils.locateInventoryFile(component, true, false);
		assertEquals(tmp.getRoot() + "/deinstl/C.inventory", name);
		assertTrue(new File(name).getParentFile().isDirectory());
		new File(name).createNewFile();
		// With the last argument true the existing file is kept, with false it is deleted.
		AixRegistryUtils.locateInventoryFile(component, false, true);
		assertTrue(new File(name).exists());
		AixRegistryUtils.locateInventoryFile(component, false, false);
		assertFalse(new File(name).exists());
	}

	@Test
	public void inventoryIsRemovedAfterTheCommandUnlessThereIsNone() throws Exception {
		ProductComponent component = component(tmp.getRoot().getPath());
		// With no inventory there is nothing to do, and no exception is expected.
		AixRegistryUtils.modifyInventoryOfVPD(component, null, false);
		File inventory = new File(AixRegistryUtils.locateInventoryFile(component, true, false));
		inventory.createNewFile();
		// An empty inventory is expected to stay.
		AixRegistryUtils.modifyInventoryOfVPD(component, inventory.getPath(), false);
		assertTrue(inventory.exists());
		FileWriter out = new FileWriter(inventory);
		out.write("/lp/a:\n\ttype = FILE\n");
		out.close();
		// A second inventory file keeps the folder from being emptied.
		File other = new File(inventory.getParentFile(), "D.inventory");
		Files.copy(inventory.toPath(), other.toPath());
		// Only the component's own inventory is expected to go.
		AixRegistryUtils.modifyInventoryOfVPD(component, inventory.getPath(), false);
		assertFalse(inventory.exists());
		assertTrue(other.exists());
		other.renameTo(inventory);
		// Once the last inventory is removed, the folder itself is expected to be deleted.
		AixRegistryUtils.modifyInventoryOfVPD(component, inventory.getPath(), false);
		assertFalse(inventory.getParentFile().exists());
	}

	@Test
	public void commandResultOutputAndErrors() {
		// Exit code 3 and each stream are expected back separately.
		AixExecCmd cmd = new AixExecCmd(new String[] {"/bin/sh", "-c", "echo out; echo err >&2; exit 3"});
		assertEquals(3, cmd.getResult());
		assertEquals("out\n", cmd.getOutput());
		assertEquals("err\n", cmd.getErrors());
		// A command that cannot start leaves a non-zero result and the exception text, which names
		// the path, in the errors.
		cmd = new AixExecCmd(new String[] {"/nonexistent/command"});
		assertNotEquals(0, cmd.getResult());
		assertTrue(cmd.getErrors().contains("/nonexistent/command"));
	}
}
