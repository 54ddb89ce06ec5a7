package unnamed

/** Provides the app's locale to the lobby view model. */
class LocaleProvider
