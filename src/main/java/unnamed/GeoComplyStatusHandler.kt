/*
 * Keeps the geolocation info bar in step with the latest status. Each new status first removes the
 * bar whose key the activity stored in infoBarKey. RETRY then adds a new bar and stores its key,
 * while SUCCESS adds nothing.
 */
package unnamed

import com.pelvevan.featurecommon.view.infobar.InfoBarLayoutView

class GeoComplyStatusHandler(private val receiver: LobbyActivityBase) : (GeoComplyStatusViewState) -> Unit {
    override fun invoke(p1: GeoComplyStatusViewState) {
        // Remove the info bar shown for the previous status, if any.
        val key = receiver.infoBarKey
        if (key != null) {
            val infoBarLayout = receiver.findViewById<InfoBarLayoutView>(R.id.info_bar_layout)

            val activeInfoBars = infoBarLayout.infoBarViews

            val infoBar = activeInfoBars[key]

            // The key map and the view hierarchy are both updated, so the map keeps no entry for a
            // view that is no longer shown.
            activeInfoBars.remove(key)

            infoBarLayout.removeView(infoBar)
        }
        when (p1) {
            GeoComplyStatusViewState.RETRY -> {
                receiver.infoBarKey = receiver.showInfoBarDynamicContent(
                    receiver.localizedString(R.string.geolocation_permissions_disabled_message)
                )
            }

            GeoComplyStatusViewState.SUCCESS -> Unit
        }
    }
}
