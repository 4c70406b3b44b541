// Stand-in for the wizard host: a Windows registry of keys and string values, kept in memory and in
// a plain text file of "[key]" lines, each followed by its "name=value" lines. All roots share one tree.
package com.installshield.wizard.platform.win32;

import com.installshield.wizard.service.ServiceException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class Win32RegistryService {

	private String fileName;
	/**
	 * Key paths and value names are matched case-sensitively here, unlike the Windows registry,
	 * where both ignore case.
	 */
	private TreeMap keys = new TreeMap();

	/** Loads the file when it exists; a null name keeps the registry in memory only. */
	public Win32RegistryService(String fileName) throws IOException {
		this.fileName = fileName;
		if (fileName == null || !new File(fileName).exists())
			return;
		BufferedReader in = new BufferedReader(new FileReader(fileName));
		String line;
		TreeMap values = null;
		while ((line = in.readLine()) != null) {
			int eq = line.indexOf('=');
			if (line.startsWith("[") && line.endsWith("]"))
				values = values(line.substring(1, line.length() - 1));
			else if (values != null && eq > 0)
				values.put(line.substring(0, eq), line.substring(eq + 1));
		}
		in.close();
	}

	/** True for a key that was created or holds a value, and for each of its parents. */
	public boolean keyExists(int root, String key) throws ServiceException {
		String path = trim(key);
		for (Iterator i = keys.keySet().iterator(); i.hasNext();) {
			String k = (String) i.next();
			if (k.equals(path) || k.startsWith(path + "\\"))
				return true;
		}
		return false;
	}

	public String getStringValue(int root, String key, String name, boolean expand) throws ServiceException {
		TreeMap values = (TreeMap) keys.get(trim(key));
		if (values == null || values.get(name) == null)
			throw new ServiceException("no value " + name + " under " + key);
		return (String) values.get(name);
	}

	public void createKey(int root, String parent, String name) throws ServiceException {
		values(parent.endsWith("\\") ? parent + name : parent + "\\" + name);
		save();
	}

	public void setStringValue(int root, String key, String name, boolean expandable, String value) throws ServiceException {
		values(key).put(name, value);
		save();
	}

	private TreeMap values(String key) {
		String path = trim(key);
		if (keys.get(path) == null)
			keys.put(path, new TreeMap());
		return (TreeMap) keys.get(path);
	}

	private static String trim(String key) {
		return key.endsWith("\\") ? key.substring(0, key.length() - 1) : key;
	}

	private void save() throws ServiceException {
		if (fileName == null)
			return;
		try {
			PrintWriter out = new PrintWriter(new FileWriter(fileName));
			for (Iterator i = keys.entrySet().iterator(); i.hasNext();) {
				Map.Entry key = (Map.Entry) i.next();
				out.println("[" + key.getKey() + "]");
				for (Iterator v = ((TreeMap) key.getValue()).entrySet().iterator(); v.hasNext();) {
					Map.Entry value = (Map.Entry) v.next();
					out.println(value.getKey() + "=" + value.getValue());
				}
			}
			out.close();
		} catch (IOException e) {
			throw new ServiceException("cannot write " + fileName + ": " + e.getMessage());
		}
	}
}
