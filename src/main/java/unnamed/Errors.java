/*
 * Helpers that always throw; throwIndexOutOfBounds prints value as a char, so 65 reports "Failed
 * writing A".
 */
package unnamed;

public final class Errors {

    public static void throwIndexOutOfBounds(int value, long index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) value + " at index " + index);
    }

    public static void throwIllegal() {
        throw new IllegalArgumentException();
    }
}
