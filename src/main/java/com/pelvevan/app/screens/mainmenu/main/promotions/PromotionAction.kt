/*
 * Lists what a promotion can trigger: opening a URL, which carries its address, or one of five
 * parameterless modal requests.
 */
package com.pelvevan.app.screens.mainmenu.main.promotions

sealed interface PromotionAction {
    data class NavigateToUrl(
        val url: String,
    ) : PromotionAction
    data object OnDepositClick : PromotionAction
    data object OnLoginClick : PromotionAction
    data object OnRegisterClick : PromotionAction
    data object OnVerificationClick : PromotionAction
    data object OnWithdrawalClick : PromotionAction
}
