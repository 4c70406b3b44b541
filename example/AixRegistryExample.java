/*
 * Builds one product tree of three objects that share version 4.5, instance 1 and one install
 * location, with the component under the feature and the feature under the product. Each object
 * gets the tree before its record line is printed, since AixRegistryUtilsTest expects that line's
 * uninstaller field to be built from the tree's root location and its launcher or archive. The
 * inventory file is named and its folder created first, then filled, and only then handed to
 * modifyInventoryOfVPD.
 */
import com.ibm.wizard.platform.aix.AixRegistryUtils;
import com.installshield.product.GenericSoftwareObject;
import com.installshield.product.Product;
import com.installshield.product.ProductComponent;
import com.installshield.product.ProductFeature;
import com.installshield.product.ProductTree;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.product.SoftwareObjectReference;
import com.installshield.product.SoftwareVersion;
import com.installshield.product.actions.UninstallerArchive;
import com.installshield.product.actions.UninstallerLauncher;

import java.io.File;
import java.io.FileWriter;

/**
 * Example of AixRegistryUtils: a product with a feature and a component, their record lines, and
 * the component's inventory added to and removed from the product database. The argument is the
 * install location (default /tmp/lp). Without AIX's sysck the command fails, and that is logged.
 */
public class AixRegistryExample {

	public static void main(String[] args) throws Exception {
		String location = args.length > 0 ? args[0] : "/tmp/lp";
		// The empty maintenance and the null update are expected to print as 0, so record lines
		// show this version as 4.5.0.0.
		SoftwareVersion version = new SoftwareVersion("4", "5", "", null);
		Product product = new Product(new SoftwareObjectKey("LPPRODUCT", version, 1), location);
		product.setDescription("$L(LPResourceBundle,PRODUCT_NAME)");
		ProductFeature feature = new ProductFeature(new SoftwareObjectKey("LPFEATUREDE", version, 1), location);
		feature.setDescription("$L(LPResourceBundle,FEATURE_DE)");
		feature.setParent(product);
		// A null file name makes RegistryService load nothing, so no installed software is known
		// to this component.
		ProductComponent component = new ProductComponent("messagesDE", new SoftwareObjectKey("LPMESSAGESDE", version, 1),
				location, RunActions.createServices(null, null));
		component.setDescription("German messages");
		component.setParent(feature);
		component.setRequired(new SoftwareObjectReference[] {new SoftwareObjectReference(feature.getKey())});
		ProductTree tree = new ProductTree(product, new UninstallerLauncher("_uninst/uninstaller", true),
				new UninstallerArchive("uninstall.jar"));
		GenericSoftwareObject[] objects = {product, feature, component};
		for (int i = 0; i < objects.length; i++) {
			objects[i].setProductTree(tree);
			System.out.println(AixRegistryUtils.convertSOToString(objects[i], ":"));
		}
		System.out.println("component key: " + AixRegistryUtils.convertKeyToString(component.getKey()));

		// AixRegistryUtilsTest expects <location>/deinstl/LPMESSAGESDE.inventory here, with its
		// folder created by the true argument.
		String inventory = AixRegistryUtils.locateInventoryFile(component, true, false);
		System.out.println("inventory file: " + inventory);
		// One stanza: the file's path ending in a colon, then an indented type attribute.
		FileWriter out = new FileWriter(inventory);
		out.write(location + "/data/Messages_de.properties:\n\ttype = FILE\n");
		out.close();
		System.out.println("adding the inventory to the product database");
		AixRegistryUtils.modifyInventoryOfVPD(component, inventory, true);
		System.out.println("removing it");
		AixRegistryUtils.modifyInventoryOfVPD(component, inventory, false);
		// With content in the file, AixRegistryUtilsTest expects the removal to delete it and then
		// its folder once no inventory is left, so false is expected.
		System.out.println("inventory folder left: " + new File(inventory).getParentFile().exists());
	}
}
