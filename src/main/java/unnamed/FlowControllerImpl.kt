/*
 * Each reset emits the current wall-clock time in milliseconds on the shared flow.
 */
package unnamed

class FlowControllerImpl : FlowController {
    @JvmField
    val recorded: MutableEventFlow<Long> = FlowFactory.create()

    override fun reset() {
        recorded.tryEmit(System.currentTimeMillis())
    }

    override fun stateFlow(): MutableEventFlow<Long> = recorded
}
