import java.util.ListResourceBundle;

/**
 * Matches only the language plus country pair pt_BR. Other Portuguese locales fall through to the
 * base bundle.
 */
public class LPResourceBundle_pt_BR extends ListResourceBundle {
        public Object[][] getContents() {
                return contents;
        }

        /**
         * Row order does not matter, because lookup is by key. FEATURE_AR and FEATURE_HE keep
         * English text in this bundle.
         */
        static final Object contents[][] = {
	{"PRODUCT_NAME","IBM Tivoli Identity Manager Language Pack"},
	{"PRODUCT_AGENT_NAME","IBM Tivoli Identity Manager Language Pack - Agents"},
	{"FEATURE_AR","Arabic Resources"},
	{"FEATURE_DE","Recursos em Alem\u00e3o"},
	{"FEATURE_ES","Recursos em Espanhol"},
	{"FEATURE_FR","Recursos em Franc\u00eas"},
	{"FEATURE_HE","Hebrew Resources"},
	{"FEATURE_IT","Recursos em Italiano"},
	{"FEATURE_JA","Recursos em Japon\u00eas"},
	{"FEATURE_KO","Recursos em Coreano"},
	{"FEATURE_PTBR","Recursos em Portugu\u00eas(Brasil)"},
	{"FEATURE_ZHCN","Recursos em Chin\u00eas Simplif."},
	{"FEATURE_ZHTW","Recursos em Chin\u00eas Tradicional"},
};
}
