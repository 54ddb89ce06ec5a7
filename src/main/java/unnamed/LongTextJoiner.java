/*
 * Builds prefix, value, then suffix in a fresh StringBuilder; for example, (7, "id=", ";") gives
 * "id=7;".
 */
package unnamed;

public final class LongTextJoiner {
    public static StringBuilder concat(long value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }
}
