/*
 * Maps each banner status from the home view model onto the lobby's single banner view, taken from
 * the activity binding. Hidden collapses the banner. Every other status sets its text, action
 * button label, banner type and a click action bound to the activity, then makes it visible. One
 * view is reused for all statuses, so each visible branch sets all four properties and nothing
 * from the previous status is carried over.
 */
package unnamed

import android.view.View
import com.pelvevan.app.screens.lobby.view.BannerView

class BannerStatusHandler(private val receiver: LobbyActivityBase) : (LobbyBannerStatus) -> Unit {
    override fun invoke(p1: LobbyBannerStatus) {
        val banner: BannerView = receiver.binding.banner
        when (p1) {
            LobbyBannerStatus.Hidden -> {
                // GONE rather than INVISIBLE, so the banner takes no layout space. Its text and
                // listener are not cleared and stay as last set.
                banner.visibility = View.GONE
            }

            LobbyBannerStatus.Update -> {
                // This is the only title that passes an extra key and value pair along with the
                // resource id.
                val title: String = receiver.localizedString(R.string.more_for_sports, "country", "Lithuania")
                banner.setText(title)
                banner.setActionButtonText(receiver.localizedString(R.string.update))
                banner.setType(BannerView.BannerType.Action)
                banner.setActionListener(UpdateAppAction(receiver))
                banner.visibility = View.VISIBLE
            }

            LobbyBannerStatus.Verification -> {
                // The verification texts are looked up by string key rather than by resource id.
                // This is the only branch using the verification reminder banner type.
                val title: String = receiver.localizedStringByKey("verification_reminder_banner_text")
                banner.setText(title)
                banner.setActionButtonText(receiver.localizedStringByKey("verification_reminder_banner_cta"))
                banner.setType(BannerView.BannerType.VerificationReminder)
                banner.setActionListener(VerificationReminderAction(receiver))
                banner.visibility = View.VISIBLE
            }

            LobbyBannerStatus.SetText -> {
                // The texts come from the terms-updated resources, and the button is labelled with
                // the go-to-home string.
                val title: String = receiver.localizedString(R.string.terms_n_conditions_updated_message)
                banner.setText(title)
                banner.setActionButtonText(receiver.localizedString(R.string.go_to_home))
                banner.setType(BannerView.BannerType.Action)
                banner.setActionListener(TermsUpdatedAction(receiver))
                banner.visibility = View.VISIBLE
            }

            LobbyBannerStatus.Promotion -> {
                val title: String = receiver.localizedString(R.string.banner_promotion_title)
                banner.setText(title)
                banner.setActionButtonText(receiver.localizedString(R.string.banner_status_upload_images))
                banner.setType(BannerView.BannerType.Action)
                banner.setActionListener(PromotionAction(receiver))
                banner.visibility = View.VISIBLE
            }

            LobbyBannerStatus.PartnerLogin -> {
                val title: String = receiver.localizedString(R.string.banner_partner_login_title)
                banner.setText(title)
                val actionButtonText: String = receiver.localizedString(R.string.banner_partner_login_button)
                banner.setActionButtonText(actionButtonText)
                banner.setType(BannerView.BannerType.Action)
                banner.setActionListener(PartnerLoginAction(receiver, 0))
                banner.visibility = View.VISIBLE
            }
        }
    }
}
