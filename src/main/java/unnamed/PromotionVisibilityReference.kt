/*
 * Acts as a suspend callback that passes each visibility change to the view model.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.details.PromotionDetailsViewModel

class PromotionVisibilityReference(private val receiver: PromotionDetailsViewModel) : suspend (Boolean) -> Unit {
	override suspend fun invoke(p1: Boolean): Unit {
		receiver.onVisibilityChanged(p1)
	}
}
