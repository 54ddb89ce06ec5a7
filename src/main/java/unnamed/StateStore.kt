/*
 * Process-wide current StoreState, starting at Initial, held in an AtomicReference.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

internal object StateStore {
    @JvmField
    val currentState = AtomicReference<StoreState>(StoreState.Initial)
}
