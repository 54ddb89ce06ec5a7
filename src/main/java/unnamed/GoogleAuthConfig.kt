package unnamed

/** The Google sign-in settings of the app. */
interface GoogleAuthConfig {
    /** The OAuth client id of the operator's backend, which the ID token is issued for. */
    fun webClientId(): String
}
