/*
 * Keeps the session, token, timestamp and resume label of a suspended BannerRepository.refreshCfid
 * call. On resume, invokeSuspend stores the result, sets label's sign bit and calls refreshCfid
 * again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(
    val owner: BannerRepository,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    var session: EventFlowHolder? = null

    var token: String? = null

    var timestamp: Long = 0

    var result: Any? = null

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.refreshCfid(
            this
        )
    }
}
