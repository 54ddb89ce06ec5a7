/*
 * Posts each received Boolean to the view model's isLoading.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsViewModel

class PromotionFlagCollector(private val viewModel: PromotionDetailsViewModel) {
    suspend operator fun invoke(value: Boolean) {
        viewModel.isLoading.post(value)
    }
}
