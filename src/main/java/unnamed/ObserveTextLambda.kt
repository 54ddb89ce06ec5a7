/*
 * Reads a string from configStore and acts only when it differs from the last value stored in
 * overrideToken. The new value is saved first. The config state is then replaced with a copy whose
 * language is that string. A compare-and-set loop ensures a concurrent update is never
 * overwritten. If the current config is null, null is written back.
 */
package unnamed

class ObserveTextLambda(
    val viewModel: SportsbookSessionViewModel
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val token = viewModel.configStore.fetchString()
        if (token != viewModel.overrideToken) {
            viewModel.overrideToken = token
            val state = viewModel.configState
            // Retries until the config is swapped without a concurrent change.
            do {
                val value = state.value
                val config = value as SportsbookConfig?
            } while (!state.compareAndSet(value, config?.copy(language = token)))
        }
    }
}
