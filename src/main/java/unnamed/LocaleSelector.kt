/*
 * Loads the locales, saves the requested iso or the default locale's iso, then publishes the
 * matching locale.
 */
package unnamed

class LocaleSelector(private val featureToggle: FeatureToggleOwner, private val localeIso: String) {
    suspend fun select() {
        selectLocale(featureToggle, localeIso)
    }

    private suspend fun selectLocale(featureToggle: FeatureToggleOwner, localeIso: String) = runInScope {
        val locales = featureToggle.repository.dataSource.getLocales(false)
        // Falls back to locales.G() when no locale is flagged default.
        val defaultLocale = locales.firstOrNull { it.default } ?: locales.G()
        // An empty localeIso selects the default.
        val selected = if (localeIso.isNotEmpty()) localeIso else defaultLocale.iso

        featureToggle.preferences.saveLocale(selected)
        // Only a locale whose iso equals the selected iso is published.
        locales.firstOrNull { it.iso == selected }?.let {
            featureToggle.selectedLocale.publish(it)
        }
    }
}
