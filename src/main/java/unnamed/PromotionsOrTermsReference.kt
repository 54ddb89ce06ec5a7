/*
 * Dispatches a value to a promotions or a terms view model, chosen by marker.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsViewModel
import com.pelvevan.app.screens.terms.main.TermsMainViewModel

class PromotionsOrTermsReference(
    private val marker: Int,
    private val target: Any,
) : suspend (Any) -> Unit {
    override suspend fun invoke(value: Any) {
        // Marker 0 passes a Boolean to onLoadingChanged, and any other marker passes a Throwable
        // to onError. A mismatched target or value throws ClassCastException.
        when (marker) {
            0 -> (target as PromotionsViewModel).onLoadingChanged(value as Boolean)
            else -> (target as TermsMainViewModel).onError(value as Throwable)
        }
    }
}
