/*
 * Removes its listener by swapping in, under the registry lock, a copy without it.
 */
package unnamed

class ListenerRegistration(val listener: (Any?, Any?) -> Unit) {
    fun removeListener() {
        synchronized(ObserverRegistry.lock) {
            ObserverRegistry.observers = ObserverRegistry.observers.toMutableList().apply {
                remove(listener)
            }
        }
    }
}
