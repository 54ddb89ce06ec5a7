/*
 * Fetches the promotion for slug and publishes it to the promotion state. Only when the current
 * brand's ordinal is 2 does it launch a follow-up request with the promotion id; otherwise it
 * stops after the update.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsViewModel

internal suspend fun PromotionDetailsViewModel.loadPromotion() {
    val promotion = promotionsRepository.service.getPromotion(slug)
    this@loadPromotion.promotion.update(promotion)
    val brand = Brand.BrandProvider.current()
    when(brand.ordinal) {
        2 -> {
            val id = promotion.id
            launchRequest(
                this,
                PromotionDetailsRequest(this, null),
                null,
                null,
                PromotionDetailsResult(this, id, null),
                14
            )
        }
        else -> {
        }
    }
}
