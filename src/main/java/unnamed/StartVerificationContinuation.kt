@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Coroutine continuation for [KycEmailVerificationViewModel.startVerification].
 */
class StartVerificationContinuation(
    @JvmField val viewModel: KycEmailVerificationViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * Stores the resumed value and sets the sign bit so that startVerification resumes from its
     * saved label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the state machine that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        // startVerification is called statically, with the view model passed as its first
        // argument.
        return KycEmailVerificationViewModel.startVerification(viewModel, this)
    }
}
