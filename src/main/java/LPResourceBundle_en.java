/*
 * English-locale table whose keys and values match LPResourceBundle row for row. An en locale
 * therefore resolves every key here, and the text is the same as it would be if the lookup fell
 * through to the base class.
 */
import java.util.ListResourceBundle;

public class LPResourceBundle_en extends ListResourceBundle {
        public Object[][] getContents() {
                return contents;
        }

        static final Object contents[][] = {
	{"PRODUCT_NAME","IBM Tivoli Identity Manager Language Pack"},
	{"PRODUCT_AGENT_NAME","IBM Tivoli Identity Manager Language Pack - Agents"},
	{"FEATURE_AR","Arabic Resources"},
	{"FEATURE_DE","German Resources"},
	{"FEATURE_ES","Spanish Resources"},
	{"FEATURE_FR","French Resources"},
	{"FEATURE_HE","Hebrew Resources"},
	{"FEATURE_IT","Italian Resources"},
	{"FEATURE_JA","Japanese Resources"},
	{"FEATURE_KO","Korean Resources"},
	{"FEATURE_PTBR","Portuguese Resources"},
	{"FEATURE_ZHCN","Simplified Chinese Resources"},
	{"FEATURE_ZHTW","Traditional Chinese Resources"},
};
}
