package unnamed

/** The PIN store the registration PIN request screen uses. */
class PinRepository
