/*
 * Unpacks an anchors-and-value pair and runs block with the holder's dragScope first, followed by
 * the pair's two parts in order.
 */
package unnamed

class StateActionLambda(
	val block: suspend (OffsetHolder, SelectionState<Any?>, Any?) -> Unit,
	val stateHolder: AnchoredDragState<Any?>
) : suspend (Pair<SelectionState<Any?>, Any?>) -> Unit {
	
	override suspend fun invoke(pair: Pair<SelectionState<Any?>, Any?>) {
		val action = pair.first
		val data = pair.second
		
		val result = stateHolder.dragScope
		
		block(result, action, data)
	}
}
