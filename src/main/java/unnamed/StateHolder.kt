/*
 * Holds one CasinoDataRepository instance, exposed read-only as state.
 */
package unnamed

class StateHolder(val state: CasinoDataRepository)
