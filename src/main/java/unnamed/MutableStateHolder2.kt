/*
 * Keeps the latest API response in a state flow, which is null until the first update; flow()
 * hands out the mutable flow itself.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class MutableStateHolder2 : StateSource {

    private val stateFlow = MutableStateFlow<ApiResponse<*>?>(null)

    override fun flow(): MutableStateFlow<ApiResponse<*>?> {
        return stateFlow
    }

    override fun update(response: ApiResponse<*>) {
        this.stateFlow.value = response
    }

}
