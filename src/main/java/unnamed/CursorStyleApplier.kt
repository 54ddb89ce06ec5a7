/*
 * Writes cursor handle info under handleInfoKey, reading the provider's packed value anew on every
 * call, with a middle anchor.
 */
package unnamed

class CursorStyleApplier(val cursorProvider: PackedValueProvider) : Function1<PropertyReceiver, Unit> {

    override fun invoke(receiver: PropertyReceiver) {
        receiver.set(
            SelectionSemantics.handleInfoKey,
            HandleInfo(
                SelectionHandle.Cursor,
                cursorProvider.packedValue(),
                ResolvedAnchor.Middle,
                true,
            ),
        )
    }
}
