/*
 * A suspend function that calls owner.x() and then runs block with the same scope.
 */
package unnamed

class ScopedSuspendBlock(
	@JvmField val owner: ch5,
	@JvmField val block: suspend (a82) -> Unit
) : suspend (a82) -> Unit {
	override suspend fun invoke(scope: a82) {
		owner.x()
		block(scope)
	}
}
