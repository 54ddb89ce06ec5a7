package unnamed

import android.content.Context

/**
 * A base ObservableState that submits notifications via a {@link TaskExecutor2}.
 *
 * @param <T> The type of value this ObservableState holds.
 */
abstract class ObservableState2<T>(
    context: Context,
    val taskExecutor: TaskExecutor2
) {
    var currentValue: T? = null

    val appContext: Context = context.applicationContext
    val lock: Any = Object()

    val listeners: LinkedHashSet<StateListener<T>> = LinkedHashSet()

    abstract fun start()
    abstract fun stop()
    abstract fun fetch(): T

    fun setValue(newValue: T) {
        synchronized(lock) {
            val oldValue = currentValue
            // A null old value always notifies; otherwise only a changed value does.
            if (oldValue == null || oldValue != newValue) {
                currentValue = newValue
                // The listeners are copied under the lock, so later adds or removes do not change
                // this notification, which runs on the main thread.
                taskExecutor.mainThreadExecutor.execute(ListenerNotifier2(listeners.toList(), this))
            }
        }
    }
}
