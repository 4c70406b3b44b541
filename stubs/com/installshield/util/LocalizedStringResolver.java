// Stand-in for the wizard host: resolves a key of a ResourceBundle for a locale.
package com.installshield.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class LocalizedStringResolver {

	public static String resolve(String bundle, Locale locale, String key, String[] args) {
		return MessageFormat.format(ResourceBundle.getBundle(bundle, locale).getString(key), (Object[]) args);
	}
}
