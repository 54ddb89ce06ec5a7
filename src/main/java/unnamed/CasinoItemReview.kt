package unnamed

/** A casino game as the casino data layer keeps it; its fields come with that layer (out of the build). */
class CasinoItemReview
