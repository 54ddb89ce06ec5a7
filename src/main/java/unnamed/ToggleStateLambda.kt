/*
 * Flips the view model's loading flag, using FeatureDefaults when it is unset, then executes the
 * action's key; the action must be ActionRequest.Keyed or the cast throws.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.MainViewModel

class ToggleStateLambda(
    private val `this$0`: MainViewModel,
    val `$action`: ActionRequest
) {
    suspend operator fun invoke() {
        `this$0`.isLoading.value = !(`this$0`.isLoading.value ?: FeatureDefaults.defaultState.value)
        `this$0`.dispatchers.handler.execute((`$action` as ActionRequest.Keyed).key)
    }
}
