/*
 * Suspend-style error callback that forwards each Throwable to the view model's postError and
 * returns Unit at once, never suspending.
 */
package unnamed

import com.pelvevan.app.screens.auth.fittoplay.FitToPlayViewModel
import kotlin.coroutines.Continuation

class FitToPlayErrorHandler(private val viewModel: FitToPlayViewModel) :
    Function2<Throwable, Continuation<Unit>, Any?> {
    override fun invoke(error: Throwable, continuation: Continuation<Unit>): Any? {
        viewModel.postError(error)
        return Unit
    }
}
