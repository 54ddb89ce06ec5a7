package unnamed

/**
 * Retrofit client of the operator's sign-in API (the classic login, tokens and Dokobit e-ID),
 * registered by the network module. Its members come with the data source that calls them.
 */
interface AuthApi
