package unnamed

/** The app's logger for the account repository and location checks. */
class AppLogger
