package unnamed

/** The post-login dialog state the login, PIN, fit-to-play and registration flows close. */
class DialogController
