package unnamed

/** The player's payment-method source as the balance, withdrawal and delete-account screens are handed it. */
class BnaHolder
