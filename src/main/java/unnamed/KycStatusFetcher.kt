package unnamed

/** Fetches the player's KYC status from the account repository. */
class KycStatusFetcher(val repository: AccountRepository)
