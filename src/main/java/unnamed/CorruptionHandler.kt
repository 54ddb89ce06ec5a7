/*
 * Contract for turning a DataStore corruption exception into a replacement value of type T.
 */
package unnamed

import androidx.datastore.core.CorruptionException

public interface CorruptionHandler<T :   Any?> {
    public abstract fun handleCorruption(ex: CorruptionException): T
}
