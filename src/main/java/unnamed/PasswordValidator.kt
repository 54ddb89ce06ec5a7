package unnamed

/** Checks a password against the registration rules. */
class PasswordValidator
