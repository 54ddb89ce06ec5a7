package unnamed

/** Looks up translated strings for the withdrawal and KYC forms. */
class StringProvider
