package unnamed

/** The credentials AccountRepository.loginWithCredentials sends. */
class UserCredentials
