package unnamed

/** The documents repository account verification reads: the player's documents through [api]. */
class Repository6(val api: PersonalApi)
