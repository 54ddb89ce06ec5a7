package unnamed

import kotlin.Result

/**
 * Callback that resumes the given continuation with the call's response or failure.
 */
class ContinuationCallback(
    val continuation: CancellableContinuation<Any?>
) : Callback2<Any?> {
    /**
     * The continuation resumes with the throwable as a failure, so the suspended caller sees it
     * rethrown.
     */
    override fun onFailure(call: Call2<Any?>, t: Throwable) {
        this.continuation.resumeWith(Result.failure(t))
    }

    /**
     * This resumes with the whole response, including unsuccessful HTTP statuses, not just its
     * body.
     */
    override fun onResponse(call: Call2<Any?>, response: Response2<Any?>) {
        this.continuation.resumeWith(Result.success(response))
    }
}
