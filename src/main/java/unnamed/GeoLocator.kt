package unnamed

/** Starts a fresh location check of the signed-in player (after a login). */
class GeoLocator(val client: LocationStatusSource)
