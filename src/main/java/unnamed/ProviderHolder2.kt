/*
 * Holds one AuthDataSource instance, exposed read-only as provider.
 */
package unnamed

class ProviderHolder2(val provider: AuthDataSource)
