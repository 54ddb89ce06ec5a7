package unnamed

/** The check of a postal address that the change-address screen is handed. */
class AddressValidator
