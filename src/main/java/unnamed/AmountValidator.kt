package unnamed

/** Validates a deposit amount against the amount repository. */
class AmountValidator(val repository: AmountRepository)
