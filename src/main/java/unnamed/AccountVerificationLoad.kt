/*
 * Reads the account verification sections from the view model's repository and publishes them into
 * its state, clearing the loading flag in the same update.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationViewModel
import kotlinx.coroutines.flow.update

class AccountVerificationLoad(private val mViewModel: AccountVerificationViewModel) {

	suspend operator fun invoke() {
		val list = mViewModel.mAccountVerificationRepository.provideSerializable()

		mViewModel.mutableState.update {
			it.copy(sections = list, isLoading = false)
		}
	}
}
