/*
 * Hands each Modifier.Element to the sink's emit and always returns true.
 */
package unnamed

import androidx.compose.ui.Modifier

class ModifierEventForwarder(private val sink: StateFlowSink<Modifier.Element>) : Function1<Modifier.Element, Boolean> {
    override fun invoke(event: Modifier.Element): Boolean {
        sink.emit(event)
        return true
    }
}
