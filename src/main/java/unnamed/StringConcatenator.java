/*
 * Joins five strings in order; a null s0 throws, while a null later part is appended as the text
 * null.
 */
package unnamed;

public final class StringConcatenator {
    public static String concat(String s0, String s1, String s2, String s3, String s4) {
        return new StringBuilder(s0)
                .append(s1)
                .append(s2)
                .append(s3)
                .append(s4)
                .toString();
    }
}
