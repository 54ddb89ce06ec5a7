/*
 * Sets the app language during splash. A language already marked as selected is applied directly.
 * Otherwise, if analytics tracking is enabled, a locale taken from the repository is written into
 * the shared defaultLanguage reference, and then the selected language, or that default when the
 * selection is empty, is applied.
 */
package unnamed

import com.pelvevan.app.screens.splash.main.SplashViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

internal class SplashLanguageCoroutine(
    private val presenter: SplashViewModel,
    private val defaultLanguage: Ref.ObjectRef<String?>
) {

    suspend fun launchLanguage() {
        coroutineScope {
            val appConfig = presenter.appConfig
            Timber.i("languageSelected coroutineScope")
            if (AppSettings.isLanguageSelected()) {
                appConfig.setLanguage(presenter.selectedLanguage)
            } else {
                Timber.i("languageSelected coroutineScope defaultLang " + defaultLanguage.element)
                if (presenter.analyticsTracker.isEnabled()) {
                    val list =
                        presenter.localeRepository.repository.fetchLocales(false)
                    // An empty list leaves defaultLanguage as it was.
                    if (list.isNotEmpty()) {
                        // Prefers the locale flagged default and falls back to the first one: [en,
                        // de(default)] gives de, while [en, de] gives en.
                        val locale = list.firstOrNull { it.default }
                        defaultLanguage.element =
                            locale?.iso ?: list.first().iso
                    }
                }
                // With an empty selection and defaultLanguage still null, the !! throws
                // NullPointerException.
                val lang: String =
                    presenter.selectedLanguage
                        .ifEmpty { defaultLanguage.element!! }

                appConfig.setLanguage(lang)
            }
            Unit
        }
    }
}
