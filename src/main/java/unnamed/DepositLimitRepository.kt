package unnamed

/** The deposit limits the play limits screen shows. */
class DepositLimitRepository
