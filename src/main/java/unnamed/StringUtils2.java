/*
 * Static string helpers. One joins four strings in order. The other throws a RuntimeException
 * whose message is the prefix followed by the value's string form, keeping the given cause.
 */
package unnamed;

public final class StringUtils2 {
    public static String concatStrings(String first, String second, String third, String fourth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second).append(third).append(fourth);
        return sb.toString();
    }

    public static void throwWithMessage(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }
}
