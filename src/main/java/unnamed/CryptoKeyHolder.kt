/*
 * Wraps a single ConfigStore given at construction, exposed as keyStore.
 */
package unnamed

class CryptoKeyHolder(val keyStore: ConfigStore)
