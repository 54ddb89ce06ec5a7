/*
 * Folds a boolean into a running hash as (Boolean.hashCode(value) + hash) * multiplier.
 */
package unnamed;

public final class HashUtil {
    public static int combineHash(int hash, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }
}
