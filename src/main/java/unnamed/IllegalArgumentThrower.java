package unnamed;

public final class IllegalArgumentThrower {
    /**
     * Always throws; the message is the string, the value, then c as a character.
     */
    public static void fail(Object value, String str, int c) {
        StringBuilder builder = new StringBuilder(str);
        builder.append(value);
        builder.append((char) c);
        throw new IllegalArgumentException(builder.toString());
    }
}
