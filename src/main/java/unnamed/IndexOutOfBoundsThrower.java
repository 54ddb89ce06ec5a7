package unnamed;

public final class IndexOutOfBoundsThrower {

    /**
     * Throws an IndexOutOfBoundsException without any details.
     *
     * @throws IndexOutOfBoundsException always
     */
    public static void throwIndexOutOfBounds() {
        // The exception carries no message or index.
        throw new IndexOutOfBoundsException();
    }
}
