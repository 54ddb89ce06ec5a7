@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelegatingContinuation(
    private val owner: TransactionCategoryRepository,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {

    var source: TransactionCategoryRepository? = null
    var result: Any? = null
    /**
     * The owner's state machine reads the label to find where to resume.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit tells the owner's state machine that this continuation is being resumed.
        label = label or Int.MIN_VALUE
        // Re-enters getCategories with this continuation, which carries the stored result.
        return owner.getCategories(this)
    }

}
