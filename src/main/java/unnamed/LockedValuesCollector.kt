/*
 * Passes a set of invalidated table names to every observer registered with the tracker.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock

/**
 * 将所有监听的表名集合作为参数传入,通知所有观察者表内容已发生变更。
 */
class LockedValuesCollector(private val tracker: InvalidationTracker) : (Set<String>) -> Unit {

    override fun invoke(tables: Set<String>) {
        val lock: ReentrantLock = tracker.lock
        lock.lock()
        // Observers are copied while the lock is held and notified after it is released, so the
        // callbacks run without holding the lock.
        val observers = try {
            tracker.observerMap.values.toList()
        } finally {
            lock.unlock()
        }
        for (observer in observers) {
            observer.notifyByTableInvalidStatus(tables)
        }
    }
}
