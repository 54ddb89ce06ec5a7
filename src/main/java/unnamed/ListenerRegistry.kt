/*
 * Holds a volatile latest value and a copy-on-write set of listeners, both public.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet

class ListenerRegistry {
    @Volatile
    var latestValue: StoredValue? = null

    val listeners = CopyOnWriteArraySet<Any>()
}
