/*
 * Holds a sheet's open state in a mutable flow that starts at None; open and close overwrite it,
 * and observers get only the read-only view.
 */
package unnamed

class SheetStateHolder : SheetController {
    @JvmField
    val _state = ValueFlows.create(SheetOpenState.None)

    @JvmField
    val stateFlow: ReadOnlyValueFlow = FlowUtils.readOnly(this._state)

    override fun open() {
        _state.update(null, SheetOpenState.Opened)
    }

    override fun close() {
        _state.update(null, SheetOpenState.None)
    }

    override fun getStateFlow(): ReadOnlyValueFlow {
        return stateFlow
    }
}
