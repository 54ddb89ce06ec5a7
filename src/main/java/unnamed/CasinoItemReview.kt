package unnamed

/** A casino game as the casino home page lists it: the operator's game id, its name and picture. */
class CasinoItemReview(val id: Long, val name: String, val imageUrl: String?)
