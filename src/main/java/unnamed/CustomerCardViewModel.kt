/*
 * Loads an image string from the repository once, at construction, and publishes it through a
 * read-only state flow that starts with an empty image.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CustomerCardViewModel(
    val source: CustomerCardRepository
) : BaseViewModel4() {

    data class CustomerCardState(
        val image: String = ""
    )

    val state = MutableStateFlow(CustomerCardState())
    val stateFlow = state.asStateFlow()

    init {
        launchFlowWithDefaults {
            // The state keeps the empty default until getImage returns inside
            // launchFlowWithDefaults.
            val userProfile = source.getImage()
            // Retries until the new state is stored without a concurrent change.
            while (true) {
                val current = state.value
                if (state.compareAndSet(current, current.copy(image = userProfile))) break
            }
        }
    }
}
