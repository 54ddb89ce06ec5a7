package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsViewModel

/** Passes errors to [PromotionDetailsViewModel.postError] as a suspending callback. */
fun promotionDetailsErrorHandler(viewModel: PromotionDetailsViewModel): suspend (Throwable) -> Unit =
    viewModel::postError
