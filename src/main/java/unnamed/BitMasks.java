/*
 * Tests whether bit 15, value 32768, is set in a flags int.
 */
package unnamed;

public final class BitMasks {
    public static boolean isFlagSet(int flags) {
        return (flags & 32768) != 0;
    }
}
