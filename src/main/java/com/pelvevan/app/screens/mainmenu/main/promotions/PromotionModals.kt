/*
 * Maps modal key strings to promotion actions; a lookup is case-sensitive and returns null for any
 * unlisted key, such as "logoutModal".
 */
package com.pelvevan.app.screens.mainmenu.main.promotions

object PromotionModals {
    val modalsByKey: Map<String, PromotionAction> = mapOf(
        "verification" to PromotionAction.OnVerificationClick,
        "registerModal" to PromotionAction.OnRegisterClick,
        "loginModal" to PromotionAction.OnLoginClick,
        "depositModal" to PromotionAction.OnDepositClick,
        "withdrawalModal" to PromotionAction.OnWithdrawalClick,
    )
}
