/*
 * Casts each incoming value to ContextHolder and hands it, with the collector, to owner.
 */
package unnamed

internal class FlowCollectLambda2(
    private val owner: FlowProcessor,
    private val collector: e34<Any>,
) {
    suspend operator fun invoke(holder: Any) {
        owner.invoke(holder as ContextHolder, collector)
    }
}
