/*
 * Continuation that stores the resumed value in result, sets the top bit of label while keeping
 * its lower bits, and calls loadCategoriesInternal again with false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RetryingInvokeContinuation(
    private val repository: CategoryRepository2,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value.value
        label = label or Int.MIN_VALUE
        return repository.loadCategoriesInternal(false, this)
    }
}
