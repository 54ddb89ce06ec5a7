/*
 * Continuation for SuspendAction.process that keeps its locals between suspension points. Each
 * resume stores the result, sets the sign bit of suspendFlags and calls process again with this
 * object. The file-level suppression lets it subclass the library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateMachine(
    val owner: SuspendAction,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var sourceRepo: SuspendAction? = null
    var session: Any? = null
    var request: Any? = null
    var response: Any? = null
    var result: Any? = null
    var cache: Any? = null
    var config: ImageOptions? = null
    var listener: Any? = null
    var index: Int = 0
    var lastInput: Any? = null
    var suspendFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Record the resumption result
        lastInput = result
        // Flag the label so the suspend function resumes from its saved state
        suspendFlags = suspendFlags or Int.MIN_VALUE

        // Passes this object as the continuation so process can read its saved fields.
        return SuspendAction.process(
            owner,
            null,
            null,
            null,
            null,
            null,
            null,
            this
        )
    }
}
