/*
 * Listener registration contract; ERROR-level deprecation makes any reference fail to compile.
 */
package unnamed

@Deprecated("sample", level = DeprecationLevel.ERROR)
interface ChangeObserver {
    fun addListener(listener: ChangeListener)
    fun removeListener(listener: ChangeListener)
}
