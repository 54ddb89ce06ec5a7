package unnamed;

public final class AssertionThrower {
    /**
     * Always throws, using the given object as the error detail.
     */
    public static void failAssertion(Object o) {
        throw new AssertionError(o);
    }
}
