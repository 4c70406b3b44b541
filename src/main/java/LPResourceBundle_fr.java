import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for French locales through the _fr suffix.
 */
public class LPResourceBundle_fr extends ListResourceBundle {
        public Object[][] getContents() {
                return contents;
        }

        /**
         * A ListResourceBundle returns these strings unchanged. The doubled apostrophes collapse
         * to one only if the text is later passed through MessageFormat.
         */
        static final Object contents[][] = {
	{"PRODUCT_NAME","IBM Tivoli Identity Manager Language Pack"},
	{"PRODUCT_AGENT_NAME","IBM Tivoli Identity Manager Language Pack - Agents"},
	{"FEATURE_AR","Arabic Resources"},
	{"FEATURE_DE","Ressources pour l''allemand"},
	{"FEATURE_ES","Ressources pour l''espagnol"},
	{"FEATURE_FR","Ressources pour le fran\u00e7ais"},
	{"FEATURE_IT","Ressources pour l''italien"},
	{"FEATURE_HE","Hebrew Resources"},
	{"FEATURE_JA","Ressources pour le japonais"},
	{"FEATURE_KO","Ressources pour le cor\u00e9en"},
	{"FEATURE_PTBR","Ressources pour le portugais br\u00e9silien"},
	{"FEATURE_ZHCN","Ressources pour le chinois simplifi\u00e9"},
	{"FEATURE_ZHTW","Ressources pour le chinois traditionnel"},
};
}
