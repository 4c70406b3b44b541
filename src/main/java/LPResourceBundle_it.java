/*
 * Italian-locale table for locales whose language is it. Every key of the base table is present,
 * so lookups never fall through to the parent bundle. The product names, FEATURE_AR and FEATURE_HE
 * hold the same text as the base table.
 */
import java.util.ListResourceBundle;

public class LPResourceBundle_it extends ListResourceBundle {
        public Object[][] getContents() {
                return contents;
        }

        static final Object contents[][] = {
	{"PRODUCT_NAME","IBM Tivoli Identity Manager Language Pack"},
	{"PRODUCT_AGENT_NAME","IBM Tivoli Identity Manager Language Pack - Agents"},
	{"FEATURE_AR","Arabic Resources"},
	{"FEATURE_DE","Risorse tedesco"},
	{"FEATURE_ES","Risorse spagnolo"},
	{"FEATURE_FR","Risorse francese"},
	{"FEATURE_HE","Hebrew Resources"},
	{"FEATURE_IT","Risorse italiano"},
	{"FEATURE_JA","Risorse giapponese"},
	{"FEATURE_KO","Risorse coreano"},
	{"FEATURE_PTBR","Risorse portoghese-brasiliano"},
	{"FEATURE_ZHCN","Risorse cinese semplificato"},
	{"FEATURE_ZHTW","Risorse cinese tradizionale"},
};
}
