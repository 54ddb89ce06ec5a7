/*
 * Reads the holder's current anchors and value together and returns them as a pair, anchors first.
 */
package unnamed

class StateSnapshotLambda(
	val stateHolder: AnchoredDragState<Any?>
) : () -> Pair<SelectionState<Any?>, Any?> {
	override operator fun invoke(): Pair<SelectionState<Any?>, Any?> {
		val data = stateHolder.currentAnchors()
		val value = stateHolder.valueState.value
		return data to value
	}
}
