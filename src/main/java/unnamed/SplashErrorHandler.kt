/*
 * Routes a splash error. The two network errors fire a retry event, and any other error is posted
 * to the view model's errorEvent3.
 */
package unnamed

import com.pelvevan.app.screens.splash.main.SplashViewModel
import com.pelvevan.domain.models.AppError

class SplashErrorHandler(
    val viewModel: SplashViewModel,
    val error: Throwable
) {
    fun handle() {
        when {
            error == AppError.NoInternetConnectionError -> viewModel.retryEvent.fire(Unit)
            error == AppError.UnknownNetworkError -> viewModel.retryEvent.fire(Unit)
            else -> viewModel.errorEvent3.post(error)
        }
    }
}
