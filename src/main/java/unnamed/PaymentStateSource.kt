/*
 * Contract for a PaymentState source: a state flow, suspend load and refresh, and a per-call item
 * flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal interface PaymentStateSource {
    val state: Flow<PaymentState>

    suspend fun load()

    suspend fun refresh(forceIsRegistrations: Boolean)

    fun loadItems(forceIsRegistrations: Boolean): Flow<PaymentState>
}
