/*
 * Forwards each Boolean it is invoked with to the receiver's update.
 */
package unnamed

class BooleanSetterReference3(private val receiver: FlowState<Boolean>) :
    Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        receiver.update(value)
    }
}
