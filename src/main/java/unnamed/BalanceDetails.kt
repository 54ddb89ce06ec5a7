package unnamed

/** The parts of the player's balance the overview explains on a tap. */
enum class BalanceDetails { PlayableCash, Bonus, Withdrawable, Locked }
