import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for German locales through the _de suffix.
 */
public class LPResourceBundle_de extends ListResourceBundle {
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
	{"FEATURE_DE","Deutsche Ressourcen"},
	{"FEATURE_ES","Spanische Ressourcen"},
	{"FEATURE_FR","Franz\u00f6sische Ressourcen"},
	{"FEATURE_HE","Hebrew Resources"},
	{"FEATURE_IT","Italienische Ressourcen"},
	{"FEATURE_JA","Japanische Ressourcen"},
	{"FEATURE_KO","Koreanische Ressourcen"},
	{"FEATURE_PTBR","Ressourcen f\u00fcr brasilianisches Portugiesisch"},
	{"FEATURE_ZHCN","Ressourcen f\u00fcr vereinfachtes Chinesisch"},
	{"FEATURE_ZHTW","Ressourcen f\u00fcr traditionelles Chinesisch"},
};
}
