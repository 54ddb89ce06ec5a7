/*
 * Exposes a shared Boolean flow; setEnabled emits through tryEmit without suspending.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

class FlowHolder : FlowReader, FlowWriter {
    override val flow: MutableSharedFlow<Boolean> = FlowFactory.create()
    override fun setEnabled(value: Boolean) { flow.tryEmit(value) }
}
