package unnamed

/** The Dokobit sign-in client: the auth data source it talks through. */
class DokobitClient(val api: AuthDataSource)
