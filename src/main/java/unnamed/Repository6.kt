package unnamed

/** The documents repository account verification reads: the player's documents through [api]. */
class Repository6(val api: PersonalApi)

/** The documents repository under the name account verification gives it. */
typealias DocumentRepository = Repository6
