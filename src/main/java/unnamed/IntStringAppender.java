/*
 * Appends a number and then a suffix to the caller's builder, which is changed in place, and
 * returns its whole contents.
 */
package unnamed;

public final class IntStringAppender {
    public static String appendIntAndString(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }
}
