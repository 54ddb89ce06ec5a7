package unnamed

/** The amounts a deposit is validated against. */
interface AmountRepository
