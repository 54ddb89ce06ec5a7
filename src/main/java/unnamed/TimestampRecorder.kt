package unnamed

class TimestampRecorder : FlowController {
    @JvmField
    val recorded: MutableState2<Long> = StateFlows.create()

    override fun reset() {
        // Each reset publishes the current wall-clock time in milliseconds.
        recorded.tryEmit(System.currentTimeMillis())
    }

    override fun stateFlow(): MutableState2<Long> = recorded
}
