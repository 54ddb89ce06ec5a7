/*
 * Records each object into target, first setting flag 4 on any FlagHolder, the mark
 * SetDeliveryLambda checks.
 */
package unnamed

class ChannelSendLambda(val target: ScatterSetImpl<Any?>) : Function1<Any?, Unit> {
    override fun invoke(changedObject: Any?) {
        val stateObject = if (changedObject is FlagHolder) {
            changedObject.setFlag(4)
            changedObject
        } else {
            changedObject
        }

        target.addElement(stateObject)
    }
}
