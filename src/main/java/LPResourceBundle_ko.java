import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for Korean locales through the _ko suffix.
 */
public class LPResourceBundle_ko extends ListResourceBundle {
        public Object[][] getContents() {
                return contents;
        }

        static final Object contents[][] = {
	{"PRODUCT_NAME","IBM Tivoli Identity Manager Language Pack"},
	{"PRODUCT_AGENT_NAME","IBM Tivoli Identity Manager Language Pack - Agents"},
	{"FEATURE_AR","Arabic Resources"},
	{"FEATURE_DE","\ub3c5\uc77c\uc5b4 \uc790\uc6d0"},
	{"FEATURE_ES","\uc2a4\ud398\uc778\uc5b4 \uc790\uc6d0"},
	{"FEATURE_FR","\ud504\ub791\uc2a4\uc5b4 \uc790\uc6d0"},
	{"FEATURE_IT","\uc774\ud0c8\ub9ac\uc544\uc5b4 \uc790\uc6d0"},
	{"FEATURE_HE","Hebrew Resources"},
	{"FEATURE_JA","\uc77c\ubcf8\uc5b4 \uc790\uc6d0"},
	{"FEATURE_KO","\ud55c\uad6d\uc5b4 \uc790\uc6d0"},
	{"FEATURE_PTBR","\ube0c\ub77c\uc9c8 \ud3ec\ub974\ud22c\uce7c\uc5b4 \uc790\uc6d0"},
	{"FEATURE_ZHCN","\uc911\uad6d\uc5b4 \uc790\uc6d0"},
	{"FEATURE_ZHTW","\ub300\ub9cc\uc5b4 \uc790\uc6d0"},
};
}
