package com.pelvevan.app.screens.mainmenu.main.promotions.details

/** What the player does on a promotion's page. */
sealed interface PromotionDetailsAction {
    /** Joins the promotion's campaign [promotionId] as [promotionCode] (its segment). */
    data class ClaimButtonClick(val promotionId: Int?, val promotionCode: String?) : PromotionDetailsAction

    data object Retry : PromotionDetailsAction

    data object SportbookRedirect : PromotionDetailsAction

    data object DismissDetails : PromotionDetailsAction
}
