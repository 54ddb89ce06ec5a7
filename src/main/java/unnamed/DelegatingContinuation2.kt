/*
 * Continuation that resumes SyncRepositoryImpl.sync: each resume stores the result, flags the
 * label and calls sync again with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelegatingContinuation2(
    @JvmField val owner: SyncRepositoryImpl,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    @JvmField var sourceHolder: RegistrationApi? = null
    @JvmField var currentItem: SnackbarUiState? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw result object, as the resumed state machine expects
        this.result = result.value
        // Setting the sign bit marks the call as a resumption while keeping the lower bits that
        // select where sync continues.
        this.label = Int.MIN_VALUE or this.label
        return owner.sync(null, this)
    }
}
