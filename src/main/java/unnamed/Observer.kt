/*
 * Callback contract notified with each changed value, which can never be null.
 */
package unnamed

interface Observer<T : Any> {
    fun onChanged(value: T)
}
