package unnamed

/** The session-time dialogs: a warning 20 or 5 minutes before the session's limit, and its end. */
enum class SessionDialogState {
    SESSION_WARNING_20_MIN_LEFT_DIALOG,
    SESSION_WARNING_5_MIN_LEFT_DIALOG,
    SESSION_EXPIRED_DIALOG,
}
