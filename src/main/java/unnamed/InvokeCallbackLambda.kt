/*
 * Forwards a click to owner only while enabled, ignoring the offset.
 */
package unnamed

class InvokeCallbackLambda(
    private val owner: BaseSetting
) : (PackedSize) -> Unit {
    override fun invoke(offset: PackedSize) {
        if (owner.enabled) {
            owner.onClick()
        }
    }
}
