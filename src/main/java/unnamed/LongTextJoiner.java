package unnamed;

public final class LongTextJoiner {
    /**
     * Result is prefix, then the decimal long, then suffix.
     */
    public static StringBuilder concat(long l, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(l);
        sb.append(suffix);
        return sb;
    }
}
