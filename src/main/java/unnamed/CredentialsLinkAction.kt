package unnamed

import androidx.navigation.fragment.findNavController
import com.pelvevan.app.screens.auth.multiselect.login.CredentialsFragment
import com.pelvevan.app.screens.common.webview.InternalWebViewData

/** The credentials screen's terms link: the terms page in the sign-in flow's web view. */
class CredentialsLinkAction(private val fragment: CredentialsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = openPage(fragment, Navigator().termsWebViewData)
}

/** The credentials screen's privacy-policy link: the privacy page in the sign-in flow's web view. */
class CredentialsLinkDispatcher(private val fragment: CredentialsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = openPage(fragment, Navigator().privacyPolicyData)
}

private fun openPage(fragment: CredentialsFragment, page: InternalWebViewData) =
    fragment.findNavController().navigateSafe(WebViewDirections(page), slideNavOptions(SlideDirection.RIGHT, null, false, false))
