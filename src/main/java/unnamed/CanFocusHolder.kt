/*
 * Stores one nullable flag through b; d returns it, or throws if b was never called.
 */
package unnamed

object CanFocusHolder : v64 {
    var _canFocus: Boolean? = null

    override fun b(value: Boolean) {
        _canFocus = value
    }

    override fun d(): Boolean =
        _canFocus ?: throw throwError("canFocus is read before it is written")
}
