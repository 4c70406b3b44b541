/*
 * Records ISMP-installed software in the AIX system database and builds the text records that
 * describe it. modifyInventoryOfVPD runs /usr/bin/sysck to add or remove a component's inventory
 * file. locateInventoryFile builds that file's path under the product root's deinstl directory.
 * convertSOToString flattens a product, feature or component into one separator-delimited record,
 * using convertKeyToString, convertVersionToString and localizeDescription. The registry flag and
 * the two Vectors are static, so every caller in the JVM shares the same values.
 */
package com.ibm.wizard.platform.aix;

import com.installshield.product.GenericSoftwareObject;
import com.installshield.product.Product;
import com.installshield.product.ProductComponent;
import com.installshield.product.ProductFeature;
import com.installshield.product.ProductTree;
import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.product.SoftwareObjectReference;
import com.installshield.product.SoftwareVersion;
import com.installshield.product.actions.UninstallerArchive;
import com.installshield.product.actions.UninstallerLauncher;
import com.installshield.util.FileUtils;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;
import java.util.Vector;

public class AixRegistryUtils implements Serializable {

    private static final String copyright = "(C) Copyright IBM Corporation 2000.";

    /**
     * Stays false until setUseAixRegistry is called; because it is static, the setting applies
     * class-wide rather than per instance.
     */
    private static boolean usingAixRegistry = false;	

    public static Vector uninstallersToUpdate = new Vector();

    /** Used to save a list of files installed */
    public static Vector installedFiles = new Vector();

    /**
     * Set the state to the input value.
     *
     * @param b A flag to indicate if NonISMP components are on
     */
    public static void setUseAixRegistry(boolean b) {
        AixPlatformTools.aixDebugLog(16,"Setting PlatformTools usingAixRegistry to "+b);
        usingAixRegistry = b;
    }

    /**
     * Test to determine if NonISMP components are on.
     *
     * @return A flag to indicate if NonISMP components are on
     */
    public static boolean useAixRegistry() {
        return usingAixRegistry;
    }


    /**
     * A null fileName is logged and ignored, and a missing or zero-length file skips sysck
     * entirely. When add is false, the inventory file and its parent directory are also removed
     * after sysck has read the file, so the path normally comes from locateInventoryFile called
     * with ignoreDelete set.
     */
    public static void modifyInventoryOfVPD( ProductComponent component, String fileName, boolean add )
    {

        AixPlatformTools.aixDebugLog (4, "modifyInventoryOfVPD() in AixRegistryServiceImpl.");

        File fn;
        if (fileName == null) {
            AixPlatformTools.aixDebugLog(2, "modifyInventoryOfVPD: Couldn't determine inventory file name.");
            return;
        }

        //              modify VPD database based on the input inventory file
        fn = new File(fileName);
        if( !fn.exists() || fn.length() == 0 ){
            AixPlatformTools.aixDebugLog( 2, "modifyInventoryOfVPD: No files in the inventory file to modify the database." );
        } else {
            // Index 1 is a placeholder that is filled with -i (install) or -u (uninstall) below;
            // the component UID is passed as the final sysck argument.
            String params[] = {"/usr/bin/sysck", "", "-f", fileName, component.getKey().getUID()};
            AixExecCmd xc = null;
            String addOrRemoveStr = "";
            if( add == true ){
                addOrRemoveStr = "-i";
            } else {
                addOrRemoveStr = "-u";
            }
            params[1] = addOrRemoveStr;

            xc = new AixExecCmd( params );
            // A non-zero exit code is only logged, not thrown, so on removal the file deletion
            // below still runs even when sysck failed.
            if( xc.getResult() != 0 )
                AixPlatformTools.aixDebugLog(2,"modifyInventoryOfVPD: failed in executing sysck, rc: "+xc.getResult()+"\n"+"stdout:"+"\n"+xc.getOutput()+"\n"+"stderr:"+"\n"+xc.getErrors()+"\n");

            if( add == false ){
                try {
                    // If the file service cannot be obtained, the ServiceException skips both the
                    // file and directory deletion and is logged at level 1.
                    FileService fs = (FileService)component.getServices().getService( "fileService" );
                    if( ! fn.delete() ){
                        AixPlatformTools.aixDebugLog( 2,"modifyInventoryOfVPD: Unable to remove inventory file..");
                    }
                    // The parent directory is removed only when it is empty, so other components'
                    // inventory files in the same deinstl directory stay.
                    String dir = fs.getParent( fn.getAbsolutePath() );
                    if( fs.deleteDirectory( dir, false /* recursive */, true /* continueWithinkErrors*/ ) != 0 ){
                        AixPlatformTools.aixDebugLog( 2,"modifyInventoryOfVPD: Unable to remove inventory directory..");
                    }
                } catch( ServiceException se ) {
                    AixPlatformTools.aixDebugLog( 1,"modifyInventoryOfVPD: caught exception: "+se);
                }
            }
        }
    }


    /**
     * Calculates the file name for the component's inventory file.
     *
     * The name is based on the component ID, and added to the install
     * directory where the component was installed.
     *
     */
    public static String locateInventoryFile( ProductComponent component, boolean create, boolean ignoreDelete )
    {
        AixPlatformTools.aixDebugLog( 128, "locateInventoryFile("+component.getBeanId()+","+create+","+ignoreDelete+")"+" called from AixProductServiceImpl" );

        String result = null;

        String id = component.getKey().getUID();
        String pathName = null;

        FileService fs = null;
        try {
            fs = (FileService) component.getServices().getService("fileService");
        } catch (ServiceException se) {
            return result;
        }

        try {
            ProductTree tree = component.getProductTree();
            pathName = tree.getInstallLocation(tree.getRoot());
            String dirName = pathName+File.separatorChar+"deinstl";
            pathName = pathName+File.separatorChar+"deinstl"+File.separatorChar+id + ".inventory";

            // Unless ignoreDelete is set, a leftover file is deleted so the caller starts a fresh
            // inventory; the removal path sets ignoreDelete so sysck -u can still read it.
            if((new File(pathName)).exists() && (!ignoreDelete))
            {
                fs.deleteFile(pathName);
                AixPlatformTools.aixDebugLog( 4, "deleted: "+pathName);
            }

            if(create && !fs.isDirectory(dirName))
            {
                try {
                    fs.createDirectory(dirName);
                    // The directory is checked again because createDirectory can return without
                    // throwing while the directory still does not exist.
                    if(!fs.isDirectory(dirName))
                        return result;
                }
                catch (ServiceException se)
                {
                    return result;
                }    
                catch (java.lang.Exception le)
                {
                    return result;
                }
            }
            AixPlatformTools.aixDebugLog( 4, "locateInventoryFile:"+"\tinventory file="+pathName );
            return result=pathName;
        }
        catch( Exception e ) {		    
            return result;
        }
    }

    public static String convertVersionToString(SoftwareVersion softwareVersion)
    {
        String value = null;
        String stringVersion = "0.0.0.0";

        if (softwareVersion != null) {
            stringVersion = "";
            for (int i = 0; i < 4; i++) {                
                value = null;             
                switch (i){
                case 0:
                    value = softwareVersion.getMajor();
                    break;

                case 1:
                    value = softwareVersion.getMinor();
                    break;

                case 2:
                    value = softwareVersion.getMaintenance();
                    break;

                case 3:
                    value = softwareVersion.getUpdate();
                    break;
                }
                if(value == null || value.trim().length() == 0)
                    stringVersion += "0";
                else
                    stringVersion += value;

                if (i < 3)
                    stringVersion += ".";            
            }
        }
        return stringVersion;
    }

    /**
     * With separator ":", the record is uid:version:instance:type:location:uninstaller, then three
     * empty fields, the first parent's UID (empty for a product), the description, the count of
     * required objects, one "uid version" entry per required object, and a closing extra
     * separator. An object that is not a component, feature or product gets an empty type letter.
     */
    public static String convertSOToString(SoftwareObject so, String separator) {

        String str = "";
        String objType = "";
        boolean isProduct = false;
        if (so instanceof ProductComponent)
            objType = "c";
        else if (so instanceof ProductFeature)
            objType = "f";
        else if (so instanceof Product) {
            objType = "p";
            isProduct = true;
        }
        str += convertKeyToString(so.getKey(), separator)+separator;
        str += objType+separator;
        str += so.getInstallLocation()+separator;

        // Attempt to get the uninstaller information.
        String uninstaller = "";

        // The cast assumes every object is a GenericSoftwareObject. With no product tree, the
        // object's own uninstaller string is used as-is, and relative paths are not resolved.
        ProductTree pt = ((GenericSoftwareObject)so).getProductTree();
        if (pt == null) {
            uninstaller = so.getUninstaller();
            if (uninstaller == null) {
                uninstaller = "";
            }
            AixPlatformTools.aixDebugLog( 16, " uninstaller launcher location: "+uninstaller);
        }
        else {
            // An active launcher is preferred; otherwise the uninstaller archive path is used, and
            // it stays empty when there is no archive.
            UninstallerLauncher ul = pt.getUninstallerLauncher();
            if (ul != null && ul.isActive())
                uninstaller = ul.getInstalledFileName();
            if(uninstaller == null || uninstaller.trim().length() == 0) {
                UninstallerArchive ua = pt.getUninstallerArchive();
                if (ua != null) {
                    uninstaller = FileUtils.createFileName(pt.getInstallLocation(ua),ua.getArchiveName());
                }
                AixPlatformTools.aixDebugLog( 16, " uninstaller archive location: "+uninstaller);
            }
            // Any path not starting with a slash or backslash, including an empty one, is prefixed
            // with the owning product's install location. For example, _uninst/uninstall.jar under
            // a product at /opt/p becomes /opt/p/_uninst/uninstall.jar. The loop relies on a
            // Product existing among the ancestors.
            if (!(uninstaller.startsWith("/") || uninstaller.startsWith("\\"))) {
                // Relative paths are resolved against the owning product's install location
                SoftwareObject topParent = so;
                while (! (topParent instanceof Product)) {
                    topParent = ((GenericSoftwareObject)topParent).getParent();
                }
                uninstaller = topParent.getInstallLocation()+File.separator+uninstaller;
                AixPlatformTools.aixDebugLog( 16, " uninstaller loc phase(4): "+uninstaller);
            }
        }

        AixPlatformTools.aixDebugLog( 16, " Attempting to add uninstaller 2nd try: "+uninstaller);

        // Add the uninstaller to the string;
        str += uninstaller+separator;

        str += separator;
        str += separator;
        str += separator;
        // Only the first parent is written, even if the object has several parents.
        if (!isProduct)
            str += ((GenericSoftwareObject)so).getParents()[0].getUID();

        str += separator;
        // A null result from localizeDescription (an unterminated $L( form) or a blank description
        // falls back to the fixed text below.
        String descStr = localizeDescription(so.getDescription());
        if(descStr != null && descStr.trim().length() > 0) {
            str += descStr;
        } else {
            str += "ISMP installed entry";    
        }
        str += separator;

        // The count field precedes the entries so a reader knows how many "uid version" pairs
        // follow; when there are no required objects, "0" is written and no entries follow.
        SoftwareObjectReference[] children = so.getRequired();
        if (children != null && children.length > 0) {
            str = str+children.length+separator;
            int i = 0;

            while (i < children.length) {        
                str += children[i].getKey().getUID()+" "+
                        convertVersionToString(children[i].getKey().getVersion())+separator;
                AixPlatformTools.aixDebugLog( 16, " - added req: "+children[i].getKey().getUID());

                i++;
            }
        }
        else
            str += "0"+separator;        

        str = str+separator;
        return str;
    }

    /**
     * No trailing separator is added, which is why convertSOToString appends one after calling
     * this.
     */
    public static String convertKeyToString(SoftwareObjectKey key, String separator) {

        String str = "";
        str += key.getUID()+separator;                    
        str += convertVersionToString(key.getVersion())+separator;
        str += key.getInstance();

        return str;
    }

    // Writes the whole key out in one string, enclosed in parentheses
    public static String convertKeyToString(SoftwareObjectKey key) {

        String str = "";
        str += "(";
        str += key.getUID()+",";                    
        str += convertVersionToString(key.getVersion())+",";
        str += key.getInstance();
        str += ")";

        return str;
    }

    // This method will break the localized strings apart into its pieces and then
    // use the calls to a Resolver to get the correct description for the installed
    // entry.
    private static String localizeDescription(String description) {
        String className = null;
        Vector v = null;
        String propsFile = null;
        String resPath = null;

        AixPlatformTools.aixDebugLog( 4, "Entering localizeDescription for " + description);

        // Finding out if this is a string that has to be localized.  If not just return.
        String newDescription = description;
        // Only strings of the form $L(a,b[,params...]) are resolved, and anything else is returned
        // unchanged. For example, $L(A,B,C) gives class A, properties B and params {C}.
        if(description == null || (!(description.startsWith("$L")))) return description;
        if(description.indexOf(",") == -1) return description;
        if(description.indexOf("$L(") !=0) return description;
        resPath = description.substring(description.indexOf("(") + 1);
        // A missing closing parenthesis returns null rather than the original text, unlike the
        // other early exits.
        if(resPath.indexOf(")") == -1) return null;
        resPath = resPath.substring(0, resPath.indexOf(")"));
        AixPlatformTools.aixDebugLog( 4, "Passing string " + resPath + " to convertStringToVector");
        v = AixPlatformTools.convertStringToVector(resPath, ",");
        // Fewer than two comma-separated parts cannot name both a class and a properties file, so
        // the original text is kept.
        if (v.size() <=1) {
            return description;
        } 
        className = (String) v.elementAt(0);
        propsFile = (String) v.elementAt(1);
        String params[] = null;
        if (v.size() > 2) {        
            params = new String[v.size()-2];
            for (int i = 2; i < v.size(); i++) {
                params[i-2] = (String) v.elementAt(i);
            }
        }
        if ((className != null) && (propsFile != null)) {
            AixPlatformTools.aixDebugLog( 4, "Calling LocalizeStringResolver.resolve(" + className + "," + propsFile + ")");
            // The description is always resolved under Locale.US, whatever the system locale.
            // params stays null when only the class and properties file are given.
            newDescription = LocalizedStringResolver.resolve(className, Locale.US, propsFile, params);
        } else {
            newDescription = description;
        }
        return newDescription;
    }
}
