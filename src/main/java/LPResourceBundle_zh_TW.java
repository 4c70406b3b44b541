import java.util.ListResourceBundle;

/**
 * Chosen ahead of LPResourceBundle_zh for the zh_TW locale, because getBundle tries the most
 * specific suffix first.
 */
public class LPResourceBundle_zh_TW extends ListResourceBundle {
        public Object[][] getContents() {
                return contents;
        }

        static final Object contents[][] = {
	{"PRODUCT_NAME","IBM Tivoli Identity Manager Language Pack"},
	{"PRODUCT_AGENT_NAME","IBM Tivoli Identity Manager Language Pack - Agents"},
	{"FEATURE_AR","Arabic Resources"},
	{"FEATURE_DE","\u5fb7\u6587\u8cc7\u6e90"},
	{"FEATURE_ES","\u897f\u73ed\u7259\u6587\u8cc7\u6e90"},
	{"FEATURE_FR","\u6cd5\u6587\u8cc7\u6e90"},
	{"FEATURE_IT","\u7fa9\u5927\u5229\u6587\u8cc7\u6e90"},
	{"FEATURE_HE","Hebrew Resources"},
	{"FEATURE_JA","\u65e5\u6587\u8cc7\u6e90"},
	{"FEATURE_KO","\u97d3\u6587\u8cc7\u6e90"},
	{"FEATURE_PTBR","\u5df4\u897f\u8461\u8404\u7259\u6587\u8cc7\u6e90"},
	{"FEATURE_ZHCN","\u7c21\u9ad4\u4e2d\u6587\u8cc7\u6e90"},
	{"FEATURE_ZHTW","\u7e41\u9ad4\u4e2d\u6587\u8cc7\u6e90"},
};
}
