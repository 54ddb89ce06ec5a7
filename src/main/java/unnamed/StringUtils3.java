/*
 * Joins two strings through a StringBuilder; a null first argument throws NullPointerException,
 * while a null second one is appended as "null".
 */
package unnamed;

public final class StringUtils3 {
    public static String concat(String s1, String s2) {
        StringBuilder builder = new StringBuilder(s1);
        builder.append(s2);
        return builder.toString();
    }
}
