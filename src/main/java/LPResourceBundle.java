/*
 * Base-name resource bundle holding a product name, an agents variant and one label per language
 * feature key, FEATURE_AR through FEATURE_ZHTW. ResourceBundle lookup ends here for any key that a
 * locale-suffixed LPResourceBundle class does not supply.
 */
import java.util.ListResourceBundle;

public class LPResourceBundle extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key and value pair that ListResourceBundle reads through getContents. Locale
     * classes must reuse these exact keys, or their entries will never override these.
     */
    static final Object contents[][] = {
        {"PRODUCT_NAME", "IBM Tivoli Identity Manager Language Pack"},
        {"PRODUCT_AGENT_NAME", "IBM Tivoli Identity Manager Language Pack - Agents"},
        {"FEATURE_AR", "Arabic Resources"},
        {"FEATURE_DE", "German Resources"},
        {"FEATURE_ES", "Spanish Resources"},
        {"FEATURE_FR", "French Resources"},
        {"FEATURE_HE", "Hebrew Resources"},
        {"FEATURE_IT", "Italian Resources"},
        {"FEATURE_JA", "Japanese Resources"},
        {"FEATURE_KO", "Korean Resources"},
        {"FEATURE_PTBR", "Portuguese Resources"},
        {"FEATURE_ZHCN", "Simplified Chinese Resources"},
        {"FEATURE_ZHTW", "Traditional Chinese Resources"},};
}
