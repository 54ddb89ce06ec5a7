/*
 * Always throws and prints the int as a char, so value 97 reports "Failed writing a".
 */
package unnamed;

public final class ArrayBoundsThrower {
    public static void throwWriteOutOfBounds(int value, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) value + " at index " + index);
    }
}
