/*
 * Calls the receiver's callback when nothing is pending or its target is Inactive.
 */
package unnamed

class ConditionalInvoker2(
    private val receiver: LoaderHolder
) : () -> Unit {

    override fun invoke() {
        if (receiver.pending == null || receiver.target.state == TargetState.Inactive) {
            receiver.callback.invoke()
        }
    }
}
