package unnamed

/** Sets the on/off flow that a [FlowReader] reads. */
interface FlowWriter {
    fun setEnabled(value: Boolean)
}
