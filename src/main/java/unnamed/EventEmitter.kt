/*
 * Writes each received progress into the casino navigation state, replacing the whole CasinoState
 * while copying its current mode and category key.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal object EventEmitter : FlowCollector<ProgressType> {
    override suspend fun emit(value: ProgressType) {
        val navigation = CasinoModule.casinoNavigation
        val current = navigation.value
        navigation.value = CasinoState(
            mode = current.mode,
            progress = value,
            categoryKey = current.categoryKey
        )
    }
}
