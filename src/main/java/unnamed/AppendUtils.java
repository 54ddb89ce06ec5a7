/*
 * Appends ColorDefaults' text form of a long, then a suffix, to a StringBuilder.
 */
package unnamed;

public final class AppendUtils {
    public static void appendWithSuffix(long value, String suffix, StringBuilder sb) {
        sb.append(ColorDefaults.toText(value)).append(suffix);
    }
}
