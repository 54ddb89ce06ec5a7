/*
 * Suspends until owner.await() returns, so invoking it waits on the holder.
 */
package unnamed

internal class ResumeCollectLambda(private val owner: BaseHolder<Any>) {
    suspend operator fun invoke() {
        owner.await()
    }
}
