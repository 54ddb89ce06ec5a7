/*
 * Wraps the receiver's performAction call as a no-argument function value.
 */
package unnamed

class ActionLambda2(val receiver: SessionManager) : () -> Unit {
    override fun invoke(): Unit = receiver.performAction()
}
