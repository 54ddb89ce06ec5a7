package unnamed

/** The player's wallet, cleared when the session ends. */
class WalletRepository
