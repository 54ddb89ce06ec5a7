package unnamed

/** A withdrawal method the withdrawal use case tells apart. */
enum class WithdrawalMethod {
    GG_POKER,
    CREDIT_CARD_DISABLED,
}
