package unnamed

/** The session-time warning dialogs [SessionTimeoutWarnings] shows: 20 and 5 minutes left. */
enum class SessionWarning {
    SESSION_WARNING_20_MIN_LEFT_DIALOG,
    SESSION_WARNING_5_MIN_LEFT_DIALOG,
}
