/*
 * Appends the flag as "true" or "false" and then the text, and returns the builder's whole
 * content.
 */
package unnamed;

public final class StringBuilderUtils {
    public static String joinFlagAndText(StringBuilder sb, boolean flag, String text) {
        sb.append(flag);
        sb.append(text);
        return sb.toString();
    }
}
