/*
 * Suspending lambda that ignores its scope and calls update on the held EditState.
 */
package unnamed

internal class ScopeLifecycleCoroutine(
    private val editingBlock: EditState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        editingBlock.update()
    }
}
