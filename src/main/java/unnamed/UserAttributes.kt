package unnamed

/** The attribute set AccountRepository.updateUserAttributes sends. */
class UserAttributes
