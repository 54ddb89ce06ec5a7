package unnamed

/** Where a deposit request stands at the cashier (deposits/status). */
enum class DepositStatus {
    NOT_FOUND,
    PENDING,
    CONFIRMED,
    REJECTED,

    /** Rejected: not enough money on the card or account. */
    INSUFFICIENT_FUNDS,

    /** Rejected: the card has expired. */
    EXPIRED_CARD,
    RETURN,

    /** The player must be verified before depositing. */
    UNVERIFIED,
    PERFORM_DEPOSIT_RETURN_REQUEST,
    UNKNOWN,
}
