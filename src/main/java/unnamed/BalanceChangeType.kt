package unnamed

/** Why the balance changed unexpectedly; the lobby's withdrawal-correction popover picks its message by it. */
enum class BalanceChangeType {
    AGENCY_WITHDRAWAL_CORRECTION,
    POKER_BUY_IN,
}
