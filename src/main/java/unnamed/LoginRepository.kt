package unnamed

/** The login data the login flow keeps. */
class LoginRepository
