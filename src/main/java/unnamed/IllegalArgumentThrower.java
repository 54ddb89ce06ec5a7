package unnamed;

public final class IllegalArgumentThrower {
    /**
     * Always throws; the message is the prefix, the value, then suffix as a character.
     */
    public static void fail(Object value, String prefix, int suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append((char) suffix);
        throw new IllegalArgumentException(builder.toString());
    }
}
