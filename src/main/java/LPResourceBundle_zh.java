import java.util.ListResourceBundle;

/**
 * The _zh suffix has no country, so it serves any Chinese locale without a more specific bundle.
 * zh_TW has a bundle of its own.
 */
public class LPResourceBundle_zh extends ListResourceBundle {
        public Object[][] getContents() {
                return contents;
        }

        static final Object contents[][] = {
	{"PRODUCT_NAME","IBM Tivoli Identity Manager Language Pack"},
	{"PRODUCT_AGENT_NAME","IBM Tivoli Identity Manager Language Pack - Agents"},
	{"FEATURE_AR","Arabic Resources"},
	{"FEATURE_DE","\u5fb7\u8bed\u8d44\u6e90"},
	{"FEATURE_ES","\u897f\u73ed\u7259\u8bed\u8d44\u6e90"},
	{"FEATURE_FR","\u6cd5\u8bed\u8d44\u6e90"},
	{"FEATURE_IT","\u610f\u5927\u5229\u8bed\u8d44\u6e90"},
	{"FEATURE_HE","Hebrew Resources"},
	{"FEATURE_JA","\u65e5\u8bed\u8d44\u6e90"},
	{"FEATURE_KO","\u97e9\u56fd\u8bed\u8d44\u6e90"},
	{"FEATURE_PTBR","\u5df4\u897f\u8461\u8404\u7259\u8bed\u8d44\u6e90"},
	{"FEATURE_ZHCN","\u7b80\u4f53\u4e2d\u6587\u8d44\u6e90"},
	{"FEATURE_ZHTW","\u7e41\u4f53\u4e2d\u6587\u8d44\u6e90"},
};
}
