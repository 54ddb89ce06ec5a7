package unnamed;

/** Sums of sizes packed as two ints in one long (width in the high 32 bits, height in the low). */
public final class IntSizeMath {
    private IntSizeMath() {
    }

    public static long combine(long size, long other) {
        long width = (int) (size >> 32) + (int) (other >> 32);
        long height = (int) size + (int) other;
        return width << 32 | height & 4294967295L;
    }
}
