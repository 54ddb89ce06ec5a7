package unnamed

/** The operator's answer about a bank account number. */
enum class IbanCheckResult {
    /** The account is valid and now stands on the player's account. */
    CONFIRMED,

    /** The operator refused the number. */
    REJECTED,
}
