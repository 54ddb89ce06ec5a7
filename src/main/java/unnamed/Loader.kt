/*
 * Contract for suspending loads keyed by an EqualityKey, with an untyped, nullable result.
 */
package unnamed

interface Loader {
    suspend fun loadData(header: EqualityKey): Any?
}
