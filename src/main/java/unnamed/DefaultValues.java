/*
 * Holds one compile-time int constant. Because it is a static final primitive set to a literal,
 * javac copies its value into each use site.
 */
package unnamed;

public final class DefaultValues {
    public static final int ZERO = 0;
}
