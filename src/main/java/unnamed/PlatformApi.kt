package unnamed

/**
 * Retrofit client of the operator's API that the network module registers; the app calls no
 * method of it.
 */
interface PlatformApi
