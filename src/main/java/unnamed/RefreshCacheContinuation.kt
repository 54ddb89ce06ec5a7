/*
 * Resumable state for AccountRepositoryImpl.refreshCache. It stores the resumed result and label,
 * then calls refreshCache again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RefreshCacheContinuation(private val owner: AccountRepositoryImpl,
                                        completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var resultLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit on resultLabel flags a resumption, so refreshCache continues from its saved
        // step.
        resultLabel = resultLabel or Integer.MIN_VALUE
        return owner.refreshCache(this)
    }
}
