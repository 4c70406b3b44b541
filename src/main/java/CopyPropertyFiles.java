/*
 * Creates English-suffixed copies of a fixed set of .properties files when the wizard runs this
 * action. Nine copy calls work in a data folder below the install root, and three work in the web
 * folder named by a system property. execute first sets the two path fields by operating system
 * and then hands each source/target pair to copyFile. copyFile copies only when the source exists
 * and the target does not. The results are never checked, so one failed copy does not stop the
 * ones after it.
 */
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.exitcode.ExitCodeService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class CopyPropertyFiles extends WizardAction {

    private String itimpath;
    private String waspath;
    private Win32RegistryService regService;
    private ExitCodeService ecService;

    public CopyPropertyFiles() {
    }

    /**
     * Paths come from system properties set by earlier actions: ITIM_HOME and ITIM_EAR on Windows,
     * ITIMPath (set by UnixItimPath) and ITIM_Unx_EAR elsewhere; the EAR properties name the
     * app_web.war folder itself. An unset property becomes the text "null" in the path, so no
     * source is found and nothing is copied.
     */
    public void execute(WizardBeanEvent wizardbeanevent) {
        if (System.getProperty("os.name").startsWith("Windows")) {
            itimpath = System.getProperty("ITIM_HOME") + File.separator + "data";
            waspath = System.getProperty("ITIM_EAR");
        } else {
            itimpath = System.getProperty("ITIMPath") + File.separator
                    + "data";
            waspath = System.getProperty("ITIM_Unx_EAR");
        }
        // Each target is the source name with _en inserted before .properties in the same folder.
        // For example, Messages.properties becomes Messages_en.properties. The boolean result is
        // discarded.
        copyFile(itimpath + File.separator
                + "Messages.properties", itimpath + File.separator
                + "Messages_en.properties");
        copyFile(itimpath + File.separator
                + "Labels.properties", itimpath + File.separator
                + "Labels_en.properties");
        copyFile(itimpath + File.separator
                + "ErrorMessages.properties", itimpath + File.separator
                + "ErrorMessages_en.properties");
        copyFile(itimpath + File.separator
                + "ConfigLabels.properties", itimpath + File.separator
                + "ConfigLabels_en.properties");
        copyFile(itimpath + File.separator
                + "CustomLabels.properties", itimpath + File.separator
                + "CustomLabels_en.properties");
        copyFile(itimpath + File.separator
                + "ConfigMessages.properties", itimpath + File.separator
                + "ConfigMessages_en.properties");
        copyFile(itimpath + File.separator
                + "ConfigMessages.properties", itimpath + File.separator
                + "ConfigMessages_en.properties");
        copyFile(itimpath + File.separator
                + "enRoleMail.properties", itimpath + File.separator
                + "enRoleMail_en.properties");
        copyFile(itimpath + File.separator
                + "adhocreporting.properties", itimpath + File.separator
                + "adhocreporting_en.properties");
        // These three pairs resolve against waspath rather than the data folder, so they depend
        // only on the EAR property being set.
        copyFile(waspath + File.separator
                + "AppletMessages.properties", waspath + File.separator
                + "AppletMessages_en.properties");
        copyFile(waspath + File.separator
                + "AppletErrorMessages.properties", waspath + File.separator
                + "AppletErrorMessages_en.properties");
        copyFile(waspath + File.separator
                + "AppletLabels.properties", waspath + File.separator
                + "AppletLabels_en.properties");
    }

    /**
     * Returns true both when the copy happened and when it was skipped because there was no source
     * or the target already existed. It returns false only when an exception was thrown, after
     * printing the pair to stdout. An existing target is never overwritten, so rerunning the
     * action keeps any earlier _en file.
     */
    private boolean copyFile(String source, String target) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            File sourceFile = new File(source);
            File targetFile = new File(target);
            if (sourceFile.exists()) {
                if (!targetFile.exists()) {
                    in = new FileInputStream(source);
                    out = new FileOutputStream(target);
                    // A single buffer sized from available() carries the content through one read
                    // and one write. An empty source yields a zero-length target.
                    int b = in.available();
                    byte[] buf = new byte[b];
                    in.read(buf, 0, b);
                    out.write(buf);
                    in.close();
                    out.close();
                }
            }
            return true;
        } catch (Exception e) {
            System.out.println("Failure copying " + source + " to " + target);
            return false;
        } finally {
            // Releases any stream left open when the body threw before reaching its own close
            // calls. Errors from close are swallowed here, so they cannot change the result
            // already chosen.
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (Exception e) {
            }
        }
    }
}
