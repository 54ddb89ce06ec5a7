/*
 * Resumable state for Enter2faCodeViewModel.proceedToNext. It keeps the last resumed result, a
 * label and two flags, and re-enters proceedToNext with itself so that function can pick up where
 * it suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class Enter2faCodeContinuation(private val controller: Enter2faCodeViewModel,
                                        completion: ContinuationImpl?) : ContinuationImpl(
    completion
) {
    var result: Any? = null
    var label: Int = 0

    var isSubmitting: Boolean = false
    var isLoading: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit on label marks this as a resumption, so proceedToNext continues
        // from the saved label rather than starting afresh.
        label = label or Integer.MIN_VALUE
        return controller.proceedToNext(this)
    }
}
