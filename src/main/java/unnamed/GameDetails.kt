package unnamed

/** A launched game: the address the game screen plays it at, or the one it opens outside the app. */
data class GameDetails(val launchUrl: String?, val externalUrl: String?)
