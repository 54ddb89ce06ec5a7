package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.HelpViewModel
import com.pelvevan.app.screens.mainmenu.main.help.HelpViewModel.Navigation

/**
 * The help screen's tap on an entry: the page or screen it opens goes out as the view model's
 * navigation event.
 */
class HelpTopicClickHandler(private val viewModel: HelpViewModel) : (HelpOption) -> Unit {
    override fun invoke(option: HelpOption) {
        viewModel.navigationEvents.value = when (option) {
            HelpOption.CONTACT_US -> Navigation.NavigateToSupport
            HelpOption.UPLOAD_DOCUMENTS -> Navigation.NavigateToUpload
            HelpOption.TERMS -> Navigation.OpenTerms
            HelpOption.PRIVACY_POLICY -> Navigation.OpenPrivacy
            HelpOption.SEND_EMAIL -> Navigation.NavigateToFeedback
            HelpOption.LIVE_CHAT -> Navigation.ContactSupport
            HelpOption.FAQ -> Navigation.OpenFaqLimits
        }
    }
}
