package unnamed

/**
 * Holds a single DelayScheduler.
 */
class SettingsHolder(val settings: DelayScheduler) {
    /** Whether a game shows its back handling and close button. */
    val showGameControls: Boolean = true
}
