package unnamed

/**
 * The lobby's optional parts for this build: the bottom product menu with its page selection is on
 * (the status card's brand exceptions are LobbyActivityBase's); Google sign-in is off, since no
 * brand here has the Google web client id that the sign-in's ID token is issued for.
 */
class LobbyFeatures : MfaService {
    override fun isNavigationBarEnabled(): Boolean = true

    override fun isGoogleSignInEnabled(): Boolean = false
}
