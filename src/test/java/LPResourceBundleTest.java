/*
 * Checks that each listed locale loads its own LPResourceBundle class, and that the base table
 * holds every key that any locale table has, so a locale that falls back to the base never misses
 * a key.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class LPResourceBundleTest {

	static final String[] LOCALES = {"de", "en", "es", "fr", "it", "ja", "ko", "pt_BR", "zh", "zh_TW"};

	/** Without the fallback to the default locale, as a machine whose own locale has no table. */
	static ResourceBundle bundle(Locale locale) {
		return ResourceBundle.getBundle("LPResourceBundle", locale,
				ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
	}

	@Test
	public void eachLocaleHasItsTable() {
		// pt_BR becomes the tag pt-BR, since forLanguageTag takes hyphens.
		for (int i = 0; i < LOCALES.length; i++)
			assertEquals("LPResourceBundle_" + LOCALES[i], bundle(Locale.forLanguageTag(LOCALES[i].replace('_', '-'))).getClass().getName());
		// Plain pt has no table of its own, so the lookup ends at the base table and does not
		// reach pt_BR.
		assertEquals("LPResourceBundle", bundle(new Locale("pt")).getClass().getName());
		// SIMPLIFIED_CHINESE is zh_CN, and with no zh_CN table the lookup falls to its parent zh.
		assertEquals("LPResourceBundle_zh", bundle(Locale.SIMPLIFIED_CHINESE).getClass().getName());
	}

	@Test
	public void aLocaleWithoutTableFindsEveryKey() {
		ResourceBundle base = bundle(new Locale("sv"));
		for (int i = 0; i < LOCALES.length; i++) {
			ResourceBundle table = bundle(Locale.forLanguageTag(LOCALES[i].replace('_', '-')));
			// A table's keySet also holds its parent's keys, so this holds exactly when the
			// table's own keys are all in the base.
			assertTrue(LOCALES[i], base.keySet().containsAll(table.keySet()));
		}
	}
}
