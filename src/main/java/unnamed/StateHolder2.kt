/*
 * Contract for a deactivatable holder whose values can be set, added, reset, observed, committed
 * and released, and which reports active and dirty status.
 */
package unnamed

internal interface StateHolder2 : Deactivatable {
    fun setValue(value: Any?)
    fun addValue(value: Any?)
    fun reset()
    fun setItems(items: ArrayList<*>)

    fun containsAll(values: Set<Any?>): Boolean

    fun invalidateAll()
    fun bindObserver(observer: fu8)
    fun start()
    fun commit()
    fun applySnapshot(objects: ObjectSetDisposer)
    fun release()

    val isActive: Boolean

    val isDirty: Boolean
}
