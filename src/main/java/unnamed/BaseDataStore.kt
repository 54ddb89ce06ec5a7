/*
 * Abstract base that fixes BaseHolder's type parameter to TokenResult.
 */
package unnamed

abstract class BaseDataStore : BaseHolder<TokenResult>()
