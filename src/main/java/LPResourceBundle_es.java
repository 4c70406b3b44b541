import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for Spanish locales through the _es suffix.
 */
public class LPResourceBundle_es extends ListResourceBundle {
        public Object[][] getContents() {
                return contents;
        }

        /**
         * FEATURE_KO comes before FEATURE_JA here. This is harmless, because the rows are looked
         * up by key and not by position.
         */
        static final Object contents[][] = {
	{"PRODUCT_NAME","IBM Tivoli Identity Manager Language Pack"},
	{"PRODUCT_AGENT_NAME","IBM Tivoli Identity Manager Language Pack - Agents"},
	{"FEATURE_AR","Arabic Resources"},
	{"FEATURE_DE","Recursos para alem\u00e1n"},
	{"FEATURE_ES","Recursos para espa\u00f1ol"},
	{"FEATURE_FR","Recursos para franc\u00e9s"},
	{"FEATURE_HE","Hebrew Resources"},
	{"FEATURE_IT","Recursos para italiano"},
	{"FEATURE_KO","Recursos para coreano"},
	{"FEATURE_JA","Recursos para japon\u00e9s"},
	{"FEATURE_PTBR","Recursos para portugu\u00e9s (Brasil)"},
	{"FEATURE_ZHCN","Recursos para chino simplificado"},
	{"FEATURE_ZHTW","Recursos para chino tradicional"},
};
}
