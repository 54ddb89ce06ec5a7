package unnamed

/** Which way money moves; amount screens word their limits by it. */
enum class TransactionType { Deposit, Withdrawal }
