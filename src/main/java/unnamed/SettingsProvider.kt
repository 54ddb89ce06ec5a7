package unnamed

/** The game screen's settings, as GameViewModel reads them. */
class SettingsProvider(private val settings: SettingsHolder) {
    fun showGameControls(): Boolean = settings.showGameControls
}
