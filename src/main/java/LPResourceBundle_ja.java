import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for Japanese locales through the _ja suffix.
 */
public class LPResourceBundle_ja extends ListResourceBundle {
        public Object[][] getContents() {
                return contents;
        }

        static final Object contents[][] = {
	{"PRODUCT_NAME","IBM Tivoli Identity Manager Language Pack"},
	{"PRODUCT_AGENT_NAME","IBM Tivoli Identity Manager Language Pack - Agents"},
	{"FEATURE_AR","Arabic Resources"},
	{"FEATURE_DE","\u30c9\u30a4\u30c4\u8a9e\u30ea\u30bd\u30fc\u30b9"},
	{"FEATURE_ES","\u30b9\u30da\u30a4\u30f3\u8a9e\u30ea\u30bd\u30fc\u30b9"},
	{"FEATURE_FR","\u30d5\u30e9\u30f3\u30b9\u8a9e\u30ea\u30bd\u30fc\u30b9"},
	{"FEATURE_IT","\u30a4\u30bf\u30ea\u30a2\u8a9e\u30ea\u30bd\u30fc\u30b9"},
	{"FEATURE_HE","Hebrew Resources"},
	{"FEATURE_JA","\u65e5\u672c\u8a9e\u30ea\u30bd\u30fc\u30b9"},
	{"FEATURE_KO","\u97d3\u56fd\u8a9e\u30ea\u30bd\u30fc\u30b9"},
	{"FEATURE_PTBR","\u30d6\u30e9\u30b8\u30eb\u30fb\u30dd\u30eb\u30c8\u30ac\u30eb\u8a9e\u30ea\u30bd\u30fc\u30b9"},
	{"FEATURE_ZHCN","\u4e2d\u56fd\u8a9e (\u7c21\u4f53\u5b57) \u30ea\u30bd\u30fc\u30b9"},
	{"FEATURE_ZHTW","\u4e2d\u56fd\u8a9e (\u7e41\u4f53\u5b57) \u30ea\u30bd\u30fc\u30b9"},
};
}
