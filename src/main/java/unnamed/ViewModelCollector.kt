/*
 * When invoked, returns the deposit view model's resource provider as a flow.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel

class ViewModelCollector(
    private val viewModel: DepositViewModel,
) {

    suspend operator fun invoke() = viewModel.resourceProvider.toFlow()

}
