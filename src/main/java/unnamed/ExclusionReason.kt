package unnamed

/** Why the player's session state changed; reported through [StatusReporter]. */
enum class ExclusionReason {
    NONE,
    LOGOUT,
    SELF_EXCLUSION,
    SESSION_ENDED,
    SESSION_ENDED_LIMITS_REACHED,
}
