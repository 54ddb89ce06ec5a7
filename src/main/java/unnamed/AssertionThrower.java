/*
 * Always throws an AssertionError carrying the given detail and never returns normally.
 */
package unnamed;

public final class AssertionThrower {
    public static void failAssertion(Object detail) {
        throw new AssertionError(detail);
    }
}
