/*
 * Forwards a thrown error to the promotion details view model by posting it to its errors.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsViewModel

class PromotionDetailsErrorLambda(private val viewModel: PromotionDetailsViewModel) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.errors.post(error)
    }
}
