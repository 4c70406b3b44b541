package com.ibm.wizard.platform.aix;

import java.util.Vector;

public class AixPlatformTools {

    /**
     * The levels are bits: a message is printed when its level is in the mask given by the
     * system property aix.debug. The default, 3, prints the levels 1 and 2 (the errors).
     */
    public static void aixDebugLog(int level, String text) {
        // The property is read at each call; a value that is not a number gives the default 3.
        if ((level & Integer.getInteger("aix.debug", 3).intValue()) != 0)
            System.err.println("AIX(" + level + "): " + text);
    }

    /**
     * Splits the text at each separator. "a,,b" gives "a", "" and "b".
     */
    public static Vector convertStringToVector(String text, String separator) {
        Vector parts = new Vector();
        int start = 0;
        int end;
        while ((end = text.indexOf(separator, start)) >= 0) {
            parts.addElement(text.substring(start, end));
            start = end + separator.length();
        }
        // The rest after the last separator is always added: "" gives one empty part, "a," gives
        // "a" and "".
        parts.addElement(text.substring(start));
        return parts;
    }
}
