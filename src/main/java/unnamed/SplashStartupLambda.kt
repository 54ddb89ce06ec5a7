/*
 * Runs splash startup. It loads the saved language, then either starts crash reporting on the IO
 * dispatcher or fetches locales, depending on analytics. It finishes with a version check, a
 * restart event, or continued initialization. The version branch waits on the locales job, so the
 * update decision follows the locale fetch.
 */
package unnamed

import com.pelvevan.app.screens.splash.main.SplashViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SplashStartupLambda(private val presenter: SplashViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        presenter.languageCode = presenter.saveLocaleUseCase.fetchSelectedLanguage()
        // Starts as already completed, so await returns at once when no locales fetch is launched.
        var localesJob: Deferred<Unit> = CompletableDeferred<Unit>().apply { complete(Unit) }
        if (!presenter.analyticsTracker.isEnabled()) {
            coroutineScope.async {
                withContext(Dispatchers.IO) {
                    presenter.crashReporter.delegate.execute()
                }
            }
            // With analytics disabled, a true checkLanguage ends startup here, before any version
            // check.
            if (presenter.checkLanguage()) return
        } else {
            localesJob = coroutineScope.async {
                presenter.getLocalesUseCase.repository.getLocales(false)
                Unit
            }
        }
        if (StringKeys.isUpdateEnabled()) {
            val versionJob = coroutineScope.async {
                val versionInfo = presenter.versionLookup.fetch(AppSettings.instance.getVersionName())
                localesJob.await()
                // If the minimum is above 1286, LowerThanMin is set. Otherwise, a current version
                // above 1286 sets UpdateAvailable. Failing both, initialization continues. A null
                // url becomes "".
                if (versionInfo.minimumSupportedVersion > 1286) {
                    presenter.appUpdateState.update(AppUpdateState.LowerThanMin(versionInfo.url.orEmpty()))
                } else if (versionInfo.currentVersion > 1286) {
                    presenter.appUpdateState.update(AppUpdateState.UpdateAvailable(versionInfo.url.orEmpty()))
                } else {
                    presenter.continueInitialization()
                }
            }
            // Suspends this invoke until the version check and its state update finish.
            versionJob.join()
        } else if (AppSettings.instance.isRestartRequired()) {
            presenter.restartEvent.post(Unit)
        } else {
            // isActive is false for the pre-completed job, so the await only happens while a real
            // locales fetch is still running.
            if (localesJob.isActive) {
                localesJob.await()
            }
            presenter.continueInitialization()
        }
    }
}
