package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the last API response as state (MutableStateHolder2, ModuleFactory6's kind 0). */
interface StateSource {
    fun flow(): MutableStateFlow<ApiResponse<*>?>

    fun update(response: ApiResponse<*>)
}
