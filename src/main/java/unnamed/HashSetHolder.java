/*
 * Holds one raw, mutable HashSet, created empty along with the holder.
 */
package unnamed;

import java.util.HashSet;

public final class HashSetHolder {
    public final HashSet items = new HashSet<>();
}
