/*
 * Suspend error callback that logs the throwable at debug level with a fixed tag, then posts it to
 * the view model's errors.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsViewModel
import timber.log.Timber

class PersonalDetailsErrorHandler(
    val viewModel: PersonalDetailsViewModel
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        Timber.d(error, "[PersonalDetailsViewModel] onInitError")
        viewModel.errors.setValue(error)
    }
}
