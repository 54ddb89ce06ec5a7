/*
 * Sets up table invalidation for a database by building a TrackerCore from the table map, the
 * alias map and the table names. The core gets the database options and a LockedValuesCollector
 * bound to this tracker under the name notifyInvalidatedObservers. Construction order matters: the
 * core is created in the first init block but receives its ConditionOrRunAction callback only in
 * the last one, after the observer map, lock, monitor and both runnables exist.
 */
package unnamed

import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.locks.ReentrantLock

class InvalidationTracker constructor(
    database: ConnectionHolder,
    tableMap: HashMap<Any, Any>,
    aliasMap: HashMap<Any, Any>,
    vararg tableNames: String
) {

    abstract class InvalidationObserver {
        abstract fun onInvalidated(set: Set<String>)
    }

    val database: ConnectionHolder
    val tracker: TrackerCore

    init {
        this.database = database
        this.tracker = TrackerCore(
            database,
            tableMap,
            aliasMap,
            tableNames,
            database.options,
            LockedValuesCollector(
                1,
                this,
                InvalidationTracker::class.java,
                "notifyInvalidatedObservers",
                "notifyInvalidatedObservers(Ljava/util/Set;)V",
                0
            )
        )
    }

    val observerMap = LinkedHashMap<Any, Any>()
    val lock = ReentrantLock()
    val refreshRunnable = RefreshCallback(this)
    val invalidationRunnable = InvalidationCallback(this)

    init {
        Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    val monitor = Any()

    init {
        this.tracker.callback = ConditionOrRunAction(this, 0)
    }
}
