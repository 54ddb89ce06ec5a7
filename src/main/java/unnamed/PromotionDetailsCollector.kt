package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsViewModel

class PromotionDetailsCollector(
    private val viewModel: PromotionDetailsViewModel
) {
    /**
     * The flag argument is ignored and nothing is suspended or collected.
     */
    suspend operator fun invoke(isGlobalProgressVisible: Boolean) {
        // Reads the progress state without using it
        viewModel.isGlobalProgressVisible
    }
}
