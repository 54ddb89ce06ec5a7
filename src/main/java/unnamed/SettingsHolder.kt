package unnamed

/**
 * Holds a single DelayScheduler.
 */
class SettingsHolder(val settings: DelayScheduler)
