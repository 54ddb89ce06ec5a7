/*
 * Reports the count stored in a wb5 inside an xf9.d state value.
 */
package unnamed

class LazyCountHolder(count: Int, context: _c?) : xb5 {
    val state = xf9.d(wb5(count))
    override fun a(): Int = (state.value as wb5).a
}
