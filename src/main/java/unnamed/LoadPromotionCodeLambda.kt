/*
 * Fetches the code for one promotion from the view model's navigator source and publishes the
 * result as the view model's popover message.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsViewModel

class LoadPromotionCodeLambda(
    private val promotionId: Int,
    private val promoCode: String,
    private val viewModel: PromotionDetailsViewModel,
) {
    suspend operator fun invoke() {
        val promotionCode = viewModel.navigator.source.fetchPromotionCode(
            promotionId,
            promoCode
        )
        viewModel.popoverMessage.update(promotionCode)
    }
}
