package unnamed

import com.pelvevan.app.screens.splash.main.SplashViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SplashStartupLambda(private val presenter: SplashViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        presenter.selectedLanguage = presenter.appConfig.fetchSelectedLanguage()
        // Starts as an already completed deferred, so every later await returns at once unless the
        // locales branch replaces it.
        var localesJob: Deferred<Unit> = CompletableDeferred<Unit>().apply { complete(Unit) }
        if (!presenter.analyticsTracker.isEnabled()) {
            coroutineScope.async {
                withContext(DispatcherSet.background) {
                    presenter.crashReporter.delegate.execute()
                }
            }
            // A true result stops startup here, so neither the version check nor
            // continueInitialization runs.
            if (presenter.resolveUserLanguage()) return
        } else {
            localesJob = coroutineScope.async {
                presenter.loadLocales()
            }
        }
        if (AppSettings.instance.isVersionCheckRequired()) {
            val versionJob = coroutineScope.async {
                val versionInfo = presenter.featureFlags.api.getVersionInfo(AppSettings.instance.getVersionName())
                // Locales must be loaded before any update prompt or initialization, even after
                // the version info has arrived.
                localesJob.await()
                // The build's own version code is compared against the minimum first, so a forced
                // update wins over an optional one.
                if (versionInfo.minVersionCode > 1286) {
                    presenter.appUpdateEvent.j(AppUpdateState.LowerThanMin(versionInfo.updateUrl))
                } else if (versionInfo.latestVersionCode > 1286) {
                    presenter.appUpdateEvent.j(AppUpdateState.UpdateAvailable(versionInfo.updateUrl))
                } else {
                    presenter.continueInitialization()
                }
            }
            // Waits for the whole version branch so that invoke does not return before one of its
            // three outcomes has fired.
            versionJob.join()
        } else if (AppSettings.instance.isRestartRequired()) {
            presenter.restartEvent.j(Unit)
        } else {
            if (localesJob.isActive) {
                localesJob.await()
            }
            presenter.continueInitialization()
        }
    }
}
