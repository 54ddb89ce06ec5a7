package unnamed;

public final class BitMasks {
    /**
     * True only when bit 15 (value 32768) is set.
     */
    public static boolean isFlagSet(int i) {
        return (i & 32768) != 0;
    }
}
