/*
 * Saves the remote locale's ISO code through the splash view model's translations manager, running
 * the save inside withContext on DispatcherSet.
 */
package unnamed

import com.pelvevan.app.screens.splash.main.SplashViewModel
import com.pelvevan.domain.models.content.RemoteLocale

suspend fun SplashLocaleCoroutine(
    splashPresenter: SplashViewModel,
    locale: RemoteLocale
) {
    CoroutineLauncher.withContext(DispatcherSet) {
        splashPresenter.translationsManager.save(locale.iso)
    }
}
