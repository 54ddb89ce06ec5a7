/*
 * Function reference bound to a LimitReaffirmationDialog that removes an active limit through that
 * dialog's view model.
 */
package unnamed

import com.pelvevan.app.screens.lobby.limitreaffirmation.LimitReaffirmationDialog
import com.pelvevan.domain.models.user.limits.ActiveLimitData

import kotlin.jvm.internal.FunctionReferenceImpl

class LimitReaffirmationCollector(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (ActiveLimitData) -> Unit {

    /**
     * The receiver must be a LimitReaffirmationDialog or the cast throws. The launcher is given
     * the view model's progress-visibility and error-dialog callbacks together with the
     * removeLimit block.
     */
    override fun invoke(data: ActiveLimitData) {
        val viewModel = (receiver as LimitReaffirmationDialog).viewModel
        launchFlowWithDefaults(
            viewModel, viewModel::setGlobalProgressVisibility, viewModel::showErrorDialog
        ) {
            viewModel.removeLimit(data)
        }
    }
}
