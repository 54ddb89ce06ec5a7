/*
 * Resumes the stored continuation successfully with Unit on cancellation; isCancellable reports
 * false.
 */
package unnamed

class CancellationResumer(private val continuation: ResumableContinuation<Unit>) : CompletionNode() {

    override fun isCancellable() = false
    override fun onCancellation(cause: Throwable?) {
        continuation.resumeWith(Result.success(Unit))
    }
}
