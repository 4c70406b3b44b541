/*
 * Finds where the main product is installed on a Unix host and publishes it as system properties.
 * execute first sets the static OS flags from os.name. getItimInstallPath then reads that
 * platform's install record: lslpp output on AIX, or a fixed file on SunOS, HP-UX and Linux. As a
 * side effect it may fill the domain field. execute then stores ITIMPath, falling back to a path
 * under the wizard's install directory when nothing was found. It stores ITIMDomain only when that
 * directory exists.
 */
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.StringTokenizer;

public class UnixItimPath extends WizardAction
{

    /**
     * These static flags are shared by all instances, and initializeFlags only ever sets them to
     * true. getItimInstallPath tests them in the order AIX, SunOS, HP-UX, Linux, and the first one
     * set decides the branch.
     */
    private static boolean aixFlag = false;
    private static boolean sunFlag = false;
    private static boolean hpFlag = false;
    private static boolean linuxFlag = false;
    private static boolean flagsInitialized = false;
    /**
     * Set only by getItimInstallPath, when a domain entry with a non-empty value is read. It is
     * never cleared, so it stays null unless a read found one.
     */
    String domain;

    public UnixItimPath()
    {
    }

    /**
     * Declares at build time that the wizard requires the service registered as registryService.
     */
    public void build(WizardBuilderSupport wizardbuildersupport)
    {
        wizardbuildersupport.putRequiredService("registryService");
    }

    public void execute(WizardBeanEvent wizardbeanevent)
    {
        String baseDir = null;
        // System.getProperties returns the live property set, so the puts below take effect at
        // once. setProperties then stores the same object back.
        Properties prop = System.getProperties();
        initializeFlags();
        baseDir = getItimInstallPath();
        // A null result means no record was found, the read failed, or the OS matched none of the
        // four flags. The fallback is the resolved $D(install) string followed by /itim45.
        if (baseDir == null)
        {
            baseDir = resolveString("$D(install)") + "/itim45";
        }
        prop.put("ITIMPath", baseDir);
        // The domain is published only when the path exists on disk, so ITIMDomain is absent
        // rather than naming a missing directory.
        if (domain != null)
        {
            File domainDir = new File(domain);
            if (domainDir.exists())
            {
                prop.put("ITIMDomain", domain);
            }
        }
        System.setProperties(prop);
    }

    private static void initializeFlags()
    {
        String osName = System.getProperty("os.name");
        if (osName.startsWith("AIX"))
        {
            aixFlag = true;
        }
        if (osName.startsWith("SunOS"))
        {
            sunFlag = true;
        }
        if (osName.startsWith("HP-UX"))
        {
            hpFlag = true;
        }
        if (osName.startsWith("Linux"))
        {
            linuxFlag = true;
        }
    }

    /**
     * Each platform branch returns on its own, so only the first matching flag is read. Every
     * branch catches its read errors, prints them and returns whatever baseDir held at that point,
     * which may be null.
     */
    private String getItimInstallPath()
    {
        String baseDir = null;

        if (aixFlag)
        {
	try
	{
		// lslpp -Lc prints colon-separated package records. Only the first line starting with ITIM
		// is parsed, after which the reader is closed and the loop ends.
		Process p = Runtime.getRuntime().exec("lslpp -Lc");
		BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
		String line = null;
		while((line = in.readLine()) != null)
		{	
			if(line.startsWith("ITIM"))
			{
				String field = null;
				StringTokenizer fields = new StringTokenizer(line, ":");
				while(fields.hasMoreTokens())
				{
					field = fields.nextToken();
					// A field starting with IBM makes the following field the base directory.
					// nextToken consumes that field, so it is never itself tested as a field.
					if(field.startsWith("IBM") && fields.hasMoreTokens()) 
					{
						baseDir = fields.nextToken();
					}
					//Retrieving the path domainhome
					if(field.startsWith("domain.home"))
					{
						// domain.home is 11 characters long, so substring(12) also drops the
						// character after it; for example, domain.home=/x gives /x. A field of 12
						// characters or fewer leaves domain unchanged. Either way, the break stops
						// field scanning at this field.
						if(field.length() > 12)
						{
							domain = field.substring(12);
							domain = domain.trim();
						}
					break;
					}
				}
				in.close();
				break;
			 }
		}	
         	in.close();
	  
		}
		catch (Exception e)
		{
		  // Any failure lands here, including exec being unable to start the command. The message
		  // is printed, and baseDir keeps whatever it held by then.
		  System.out.println("Identity Manager is not installed");
		  e.printStackTrace();
		}
		return baseDir;
        }

        if (sunFlag)
        {
            File InfoFile = new File("/var/sadm/pkg/ITIM/pkginfo");
            try
            {
                BufferedReader FileIn = new BufferedReader(new FileReader(InfoFile));
                String line = null;
                while ((line = FileIn.readLine()) != null)
                {
                    // BASEDIR= is 8 characters, so BASEDIR=/opt/x gives /opt/x, untrimmed. With no
                    // break, the last BASEDIR line in the file wins.
                    if (line.startsWith("BASEDIR="))
                    {
                        baseDir = line.substring(8, line.length());
                    }
                    if (line.startsWith("DOMAIN_HOME="))
                    {
                        // DOMAIN_HOME= is 12 characters long, and the length test skips lines that
                        // have no value after it.
                        if (line.length() > 12)
                        {
                            domain = line.substring(12, line.length());
                            domain = domain.trim();
                        }
                    }
                }
                FileIn.close();
            }
            catch (IOException e)
            {
                // A missing pkginfo file throws FileNotFoundException, which is an IOException, so
                // the trace is printed and null is returned.
                e.printStackTrace();
            }
            return baseDir;
        }

        if (hpFlag)
        {
            File InfoFile = new File("/var/adm/sw/products/ITIM/pfiles/INDEX");
            try
            {
                BufferedReader FileIn = new BufferedReader(new FileReader(InfoFile));
                String line = null;
                while ((line = FileIn.readLine()) != null)
                {
                    // Matches any line starting with directory. The 9-character key is dropped and
                    // the rest trimmed, so "directory /opt/x" gives /opt/x. The last such line
                    // wins.
                    if (line.startsWith("directory"))
                    {
                        baseDir = line.substring(9, line.length());
                        baseDir = baseDir.trim();
                    }
                    // Uses the same 12-character key rule as the SunOS branch, with the value
                    // trimmed.
                    if (line.startsWith("domain_home="))
                    {
                        if (line.length() > 12)
                        {
                            domain = line.substring(12, line.length());
                            domain = domain.trim();
                        }
                    }
                }
                FileIn.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            return baseDir;
        }

        if (linuxFlag)
        {
            File InfoFile = new File("/root/itim.reg");
            try
            {
                BufferedReader FileIn = new BufferedReader(new FileReader(InfoFile));
                String line = null;
                while ((line = FileIn.readLine()) != null)
                {
                    // Stops at the first BASEDIR line. This branch never sets domain, so this
                    // action publishes no ITIMDomain on Linux.
                    if (line.startsWith("BASEDIR="))
                    {
                        baseDir = line.substring(8, line.length());
                        break;
                    }
                }
                FileIn.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            return baseDir;
        } else
        {
            // Any other OS, Windows included, returns null, so execute uses the fallback path.
            return baseDir;
        }
    }
}
