/*
 * Reports true only when both the loaded and the target phases are PostExit.
 */
package unnamed

class IsPostExitCheck(
    private val receiver: StateObserverReceiver<Phase>
) : () -> Boolean {
    override fun invoke(): Boolean =
        receiver.loadingState.get() == Phase.PostExit && receiver.targetState.value == Phase.PostExit
}
