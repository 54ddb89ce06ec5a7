package unnamed

/** A responsible-gaming limit the player still has to set, as UserStatus lists it. */
class MissingLimit
