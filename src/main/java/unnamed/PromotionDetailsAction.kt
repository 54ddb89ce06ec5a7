package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsViewModel

class PromotionDetailsAction(private val viewModel: PromotionDetailsViewModel) :
    suspend (Boolean) -> Unit {
    /**
     * Ignores every value, so collecting has no effect.
     */
    override suspend fun invoke(value: Boolean) {
        // Nothing to do for this value
    }
}
