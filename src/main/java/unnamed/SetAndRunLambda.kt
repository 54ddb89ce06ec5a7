/*
 * Sets the drag state's target to initialValue, then hands a helper a snapshot lambda of anchors
 * and value plus an action lambda that runs block.
 */
package unnamed

class SetAndRunLambda(
	val stateHolder: AnchoredDragState<Any?>,
	val initialValue: Any?,
	val block: suspend (OffsetHolder, SelectionState<Any?>, Any?) -> Unit
) : suspend () -> Unit {
	
	override suspend fun invoke() {
		stateHolder.updateTarget(initialValue)
		
		val snapshot = StateSnapshotLambda(stateHolder)
		val action = StateActionLambda(block, stateHolder)
		
		androidx.compose.material3.internal.a.a(snapshot, action)
	}
}
