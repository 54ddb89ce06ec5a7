/*
 * A suspending error callback that logs the throwable at debug level, then pushes it into
 * initErrors.
 */
package unnamed

import timber.log.Timber

class RegisterInitErrorHandler(
    val viewModel: RegisterPersonalViewModel
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        Timber.d(error, "[RegisterPersonalViewModel] onInitError")
        viewModel.initErrors.update(error)
    }
}
