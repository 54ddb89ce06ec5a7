package unnamed

import kotlinx.coroutines.flow.SharedFlow

/** Reads the on/off flow that a [FlowWriter] sets. */
interface FlowReader {
    val flow: SharedFlow<Boolean>
}
