/*
 * Wizard action that stamps a build label into the localized message files of an installed
 * product. execute takes the install directory from a system property: ITIM_HOME on Windows and
 * ITIMPath elsewhere. It reads data/Messages.properties through readFile and lets getVersion pull
 * the label from those lines. The label is stored through setItimVersion, and updateFile then
 * rewrites nine locale variants in place using that stored field. A missing base file or a missing
 * label leaves every locale file untouched.
 */
package com.ibm.itim.agents.installShield;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.Vector;

public class SetItimBuildVersion extends WizardAction
{
	/**
	 * Marker looked for in the locale files; everything from it to the end of its line is replaced
	 * by the label.
	 */
	private static final String BUILDVERSION = "%BUILD_VERSION%";
	private String itimbVersion;
	/**
	 * Text searched for in the base file; the label is whatever follows it on the same line.
	 */
	private static final String BUILD = "Build";

	public void setItimVersion(String label)
	{
	    	this.itimbVersion = label;
	}

	public void execute(WizardBeanEvent evt)
	{
	    	String itimPath = null;
		Vector fileData = null;
		String buildTime = null;

		String sName = System.getProperty("os.name");

		// The prefix "Windows" matches every Windows release, unlike the "Windows 2000" test used
		// by InstallInfoUtil.
		if (sName.startsWith("Windows"))
		    itimPath = System.getProperty("ITIM_HOME");
		else
		    itimPath = System.getProperty("ITIMPath");

		fileData = readFile(itimPath + File.separator + "data" + File.separator + "Messages.properties");

		// buildTime is still null at this point, so the label always comes from getVersion.
		if (buildTime == null || buildTime.length() == 0)

			buildTime = getVersion(fileData);

		setItimVersion(buildTime);
		updateFile(itimPath + File.separator + "data" + File.separator + "Messages_de.properties");
        	updateFile(itimPath + File.separator + "data" + File.separator + "Messages_es.properties");
		updateFile(itimPath + File.separator + "data" + File.separator + "Messages_fr.properties");
		updateFile(itimPath + File.separator + "data" + File.separator + "Messages_it.properties");
		updateFile(itimPath + File.separator + "data" + File.separator + "Messages_ja.properties");
        	updateFile(itimPath + File.separator + "data" + File.separator + "Messages_ko.properties");
		updateFile(itimPath + File.separator + "data" + File.separator + "Messages_pt_BR.properties");
		updateFile(itimPath + File.separator + "data" + File.separator + "Messages_zh_CN.properties");
		updateFile(itimPath + File.separator + "data" + File.separator + "Messages_zh_TW.properties");
	}

	private void updateFile(String filename)
	{
		File inf = new File(filename);
       		// Without a version the marker is kept rather than replaced by "null".
       		if (inf.exists() && itimbVersion != null)
		{
            		try
            		{
				BufferedReader in = new BufferedReader(new FileReader(inf));
				String s;
				StringBuffer outBuffer = new StringBuffer();

				while ((s = in.readLine()) != null)
				{
					// Example: with label 123, the line "msg=Build %BUILD_VERSION% (final)"
					// becomes "msg=Build 123"; any text after the marker is dropped.
					int index = s.indexOf(BUILDVERSION);
					if (index >= 0)
						s = s.substring(0,index) + itimbVersion;
		
					// Lines are rejoined with \n whatever their original endings were, and a final
					// newline is always written.
					outBuffer.append(s);
					outBuffer.append("\n");
				}

				in.close();
			 	// The whole file is held in memory and written back only after reading ends,
			 	// because opening FileWriter with append set to false truncates the file.
			 	PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(inf.getAbsolutePath(),false)));
				out.print(outBuffer);
				out.flush();
				out.close();
            		}
            		catch (IOException ex)
            		{
                		System.out.println("can't open files");
            		}
        	}
	}	

	/**
	 * Returns each line as a StringBuffer. On any exception it prints the trace and returns what
	 * was read so far, so a missing file yields an empty Vector.
	 */
	private Vector readFile(String filename)
    	{
        	Vector Data = new Vector(60);
        	try
        	{
			InputStreamReader isr = new FileReader(filename);
			LineNumberReader lin = new LineNumberReader(isr);
            		String s = null;

			while ((s = lin.readLine()) != null)
			{
				Data.add(new StringBuffer(s));
			}
			lin.close();
			isr.close();

			return Data;
		}
        	catch (Exception ex)
        	{
            		ex.printStackTrace();
		}

        	return Data;
    	}

	/**
	 * Takes the trimmed text after "Build" on each line that contains it, and later matches
	 * overwrite earlier ones, so the last such line wins. Example: "label=Build 123" gives "123".
	 * The match is case-sensitive and can hit keys as well as values; null comes back when no line
	 * matches.
	 */
	private String getVersion(Vector Data)
	{
		String ver = null;

		try
		{
			for (int i=0; i< Data.size(); i++)
			{
				StringBuffer item = (StringBuffer)Data.elementAt(i);
				String s = item.toString();

				int index = s.indexOf(BUILD);
				if (index >= 0)
					ver = s.substring(index+BUILD.length()).trim();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return ver;
	}
}
