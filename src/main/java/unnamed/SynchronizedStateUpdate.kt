/*
 * Runs the transform, records the resulting update's id in ValueStore.openIds while holding
 * ValueStore.lock, and returns the update unchanged.
 */
package unnamed

class SynchronizedStateUpdate(
	val transform: (StateSource) -> Any
) : (StateSource) -> Any {
	override operator fun invoke(input: StateSource): Any {
		// The cast throws ClassCastException if the transform returns anything other than a
		// ValueUpdate.
		val delta = transform(input) as ValueUpdate
		
		synchronized(ValueStore.lock) {
			ValueStore.openIds = ValueStore.openIds.add(delta.id())
		}
		
		return delta
	}
}
