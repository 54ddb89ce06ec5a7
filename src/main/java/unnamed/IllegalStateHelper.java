/*
 * Appends two values to a caller-supplied builder, changing it in place, then throws
 * IllegalStateException with the full text.
 */
package unnamed;

public final class IllegalStateHelper {
    public static void appendAndThrow(StringBuilder stringBuilder, Object object, Object object2) {
        stringBuilder.append(object);
        stringBuilder.append(object2);
        String message = stringBuilder.toString();
        throw new IllegalStateException(message);
    }
}
