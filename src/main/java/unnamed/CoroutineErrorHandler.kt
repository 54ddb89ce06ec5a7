/*
 * Posts each error a coroutine raises to the splash view model's error event.
 */
package unnamed

import com.pelvevan.app.screens.splash.main.SplashViewModel

class CoroutineErrorHandler(val presenter: SplashViewModel) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        presenter.errorEvent.post(error)
    }
}
