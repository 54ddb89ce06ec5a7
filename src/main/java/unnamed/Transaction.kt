package unnamed

/** One balance transaction as Repository.syncBalances lists it. */
class Transaction
