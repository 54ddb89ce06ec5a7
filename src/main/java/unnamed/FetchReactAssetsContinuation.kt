@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation for [AccountRepositoryImpl.fetchReactAssets].
 */
class FetchReactAssetsContinuation(
    @JvmField val accountRepositoryImpl: AccountRepositoryImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /**
     * Holds the value passed on resume, which fetchReactAssets reads after it re-enters.
     */
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * Stores the resumed value and marks the label so that fetchReactAssets continues from its
     * saved state instead of starting again.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the state machine that it is being resumed.
        this.label = this.label or Integer.MIN_VALUE
        return accountRepositoryImpl.fetchReactAssets(this)
    }
}
