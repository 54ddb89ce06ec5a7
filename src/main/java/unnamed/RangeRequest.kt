/*
 * Holds the suspended state of SubscriptionRepository.getUniqueItems; on resume it stores the
 * result, marks resumeFlags and re-enters getUniqueItems with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of SubscriptionRepository.getUniqueItems.
class RangeRequest(
    val owner: SubscriptionRepository,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {

    var startTime: Long = 0
    var index: Int = 0
    var result: Any? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Int.MIN_VALUE sets only the sign bit, so the other flag bits are left as they were.
        this.resumeFlags = this.resumeFlags or Int.MIN_VALUE
        return owner.getUniqueItems(0L, 0, this)
    }
}
