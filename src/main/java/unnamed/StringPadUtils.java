/*
 * Left-padding helper. padLeft puts a repeated pad character in front of a string until the string
 * reaches a target length, and it never truncates.
 */
package unnamed;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class StringPadUtils {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }

    /**
     * Null input gives null. A size at or below the current length returns the string unchanged.
     */
    public static String padLeft(String string, int size, char padChar) {
        if (string == null) {
            return null;
        }
        int pads = size - string.length();
        if (pads > 0) {
            // Short pads are built in one filled array. For example, padLeft("42", 5, '0') needs 3
            // pads and returns "00042".
            if (pads <= 8192) {
                String padding;
                if (pads <= 0) {
                    padding = "";
                } else {
                    char[] buf = new char[pads];
                    Arrays.fill(buf, padChar);
                    padding = new String(buf);
                }
                return padding.concat(string);
            }
            // Beyond 8192 pads, the character is treated as a one-character pad string. With size
            // 10000 and "ab", 9998 copies are cycled into one array and put in front.
            String padStr = String.valueOf(padChar);
            if (padStr == null || padStr.length() == 0) {
                padStr = " ";
            }
            int padLen = padStr.length();
            int remaining = size - string.length();
            if (remaining > 0) {
                int i = 0;
                if (padLen == 1 && remaining <= 8192) {
                    return padLeft(string, size, padStr.charAt(0));
                }
                if (remaining == padLen) {
                    return padStr.concat(string);
                }
                if (remaining < padLen) {
                    return padStr.substring(0, remaining).concat(string);
                }
                char[] padded = new char[remaining];
                char[] padChars = padStr.toCharArray();
                for (; i < remaining; i++) {
                    padded[i] = padChars[i % padLen];
                }
                return new String(padded).concat(string);
            }
        }
        return string;
    }
}
