/*
 * Function that, given an active limit, asks the receiving dialog's view model to remove it.
 */
package unnamed

import com.pelvevan.app.screens.lobby.limitreaffirmation.LimitReaffirmationDialog
import com.pelvevan.domain.models.user.limits.ActiveLimitData

private class ShowLimitReaffirmation
    (
    arity: Int, val receiver: Any?, javaClass: Class<*>, name: String, signature: String, flags: Int,
) : Function1<ActiveLimitData, Unit> {
    override fun invoke(p1: ActiveLimitData) {
        with(receiver as LimitReaffirmationDialog) {
            val vm = viewModel
            // The progress and error callbacks come from the same view model as the removal call.
            vm.launchFlowWithDefaults(
                vm::setGlobalProgressVisibility,
                vm::showErrorDialog,
            ) {
                vm.removeLimit(p1)
            }
        }
    }
}
