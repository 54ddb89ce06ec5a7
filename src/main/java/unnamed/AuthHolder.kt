package unnamed

/** Holds the repository the auth flow uses. */
class AuthHolder(val repository: Repository)
