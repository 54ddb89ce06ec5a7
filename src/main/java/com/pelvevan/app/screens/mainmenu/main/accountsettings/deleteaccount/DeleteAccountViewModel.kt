/*
 * Holds the delete-account screen's state as LiveData and one-shot events for the fragment, and
 * runs the disable-account request. The FAQ and password field start hidden and the important
 * details start shown. deleteAccount shows global progress while disableAccount runs, then emits
 * deleteSuccessEvent. If disableAccount throws, the emit is not reached.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount

import unnamed.AnalyticsTracker
import unnamed.BaseViewModel
import unnamed.BnaHolder
import unnamed.DisableAccountUseCase
import unnamed.EmptyTextValidator
import unnamed.PostableLiveData
import unnamed.SingleLiveEvent
import unnamed.StateFlowFactory
import unnamed.UserSession
import unnamed.ValidationResult
import unnamed.emit
import unnamed.launchRequest

class DeleteAccountViewModel(
    val accountService: DisableAccountUseCase,
    val userSession: UserSession,
    stateFlowFactory: StateFlowFactory,
    val bna: BnaHolder,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

    val dialogEvent = SingleLiveEvent<Unit>()

    val faqVisible = PostableLiveData(false)

    val passwordVisible = PostableLiveData(false)

    val deleteSuccessEvent = SingleLiveEvent<Unit>()

    val importantDetailsVisible = PostableLiveData(true)

    val navigationEvent = SingleLiveEvent<Navigation>()

    val confirmText = PostableLiveData<String>()

    val submitEnabled = PostableLiveData(false)

    val passwordValidation = PostableLiveData<ValidationResult>()

    val passwordValidator = EmptyTextValidator()

    init {
        // submitEnabled is created false and then set true here, so the button starts out enabled.
        submitEnabled.setValue(true)
    }

    fun deleteAccount() {
        launchRequest(onProgress = ::setGlobalProgressVisibility) {
            accountService.disableAccount()
            deleteSuccessEvent.emit()
        }
    }

    /**
     * These are the only destinations that the fragment's handleNavigation switches over. Because
     * the class is sealed, that `when` needs no else branch.
     */
    sealed class Navigation {

        object NavigateBack : Navigation()
        object DismissSheet : Navigation()
    }
}
