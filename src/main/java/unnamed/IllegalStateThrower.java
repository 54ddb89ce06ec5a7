/*
 * Always throws IllegalStateException with the prefix followed by the three values and no
 * separators. For example, ("id ", 3, "/", 4) gives "id 3/4", and a null value appears as "null".
 */
package unnamed;

public final class IllegalStateThrower {
    public static void fail(String prefix, Object value, Object value2, Object value3) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(value2);
        sb.append(value3);
        throw new IllegalStateException(sb.toString());
    }
}
