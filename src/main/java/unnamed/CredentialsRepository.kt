package unnamed

/** Where the set-new-password screen changes the signed-in player's password (over the sign-in data source). */
class CredentialsRepository(val dataSource: AuthDataSource)
