/*
 * Holds the entered code and whether redeem is allowed, updating both on CodeChanged. On
 * RedeemClicked it redeems the stored code and emits Success only after the interactor call
 * returns.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode

import unnamed.BaseViewModel
import unnamed.BonusCodeInteractor
import unnamed.FlowState
import unnamed.SingleLiveEvent
import unnamed.launchFlowWithDefaults

class EnterBonusCodeViewModel(val interactor: BonusCodeInteractor) : BaseViewModel() {
    sealed class Navigation {
        data object Success : Navigation()
    }

    val navigation = SingleLiveEvent<Navigation>()
    val code = FlowState("")
    val redeemEnabled = FlowState(false)

    fun onEvent(event: EnterBonusCodeEvent) {
        when (event) {
            // launchFlowWithDefaults ties progress visibility and error dialogs to the base view
            // model's handlers.
            EnterBonusCodeEvent.RedeemClicked -> launchFlowWithDefaults(
                ::setGlobalProgressVisibility,
                ::showErrorDialog
            ) {
                interactor.redeemBonusCode(code.value)
                navigation.postValue(Navigation.Success)
            }

            is EnterBonusCodeEvent.CodeChanged -> {
                code.value = event.code
                // Redeem is enabled only for a non-blank code, so "  " leaves it disabled, while
                // the code itself is stored untrimmed.
                redeemEnabled.value = event.code.isNotBlank()
            }

        }
    }
}
