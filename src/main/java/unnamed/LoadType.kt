package unnamed

/**
 * Which responsible-gaming list a player gets, as [VerifiedStructureFlow] derives it from the
 * user status and the auth state: verified, signed in but not verified, or signed out.
 */
enum class LoadType { VERIFIED_STRUCTURE, UNVERIFIED_STRUCTURE, UNAUTHORIZED_STRUCTURE }
