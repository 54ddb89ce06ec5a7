/*
 * Pairs a ContentState with an AccountRepository, holding both values and adding no behavior.
 */
package unnamed

class SourcePairHolder(val first: ContentState, val second: AccountRepository)
