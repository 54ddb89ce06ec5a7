package unnamed

/** The app's shared flows, created as the stores and view models ask for them. */
object FlowFactory {
    /** A flow that holds the last value emitted and hands it to each new collector. */
    @JvmStatic
    fun <T> create(): MutableEventFlow<T> = MutableEventFlow(1)
}
