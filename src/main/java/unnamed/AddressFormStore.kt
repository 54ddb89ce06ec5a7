package unnamed

/** The change-address form's store that the change-address screen is handed. */
class AddressFormStore
