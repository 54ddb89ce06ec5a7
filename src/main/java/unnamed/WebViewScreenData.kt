package unnamed

import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewData

/**
 * The help pages the web view opens: each page's address (a StringKeys address, or the id of the
 * string that holds it) with the string id of its title.
 */
internal class WebViewScreenData {
    val header = InternalWebViewData(url = StringKeys.faqUrl(), title = R.string.faq)
    val subtitle = InternalWebViewData(url = StringKeys.securityPrivacyUrl(), title = R.string.security_settings)
    /**
     * Terms, privacy and support are the only entries created with showBackground set to true.
     */
    val terms = InternalWebViewData(url = StringKeys.termsUrl(), title = R.string.agreement_1_modal_title, showBackground = true)
    val privacy = InternalWebViewData(url = StringKeys.cookiesUrl(), title = R.string.privacy_policy_link, showBackground = true)
    val support = InternalWebViewData(url = StringKeys.bettingRulesUrl(), title = R.string.help_betting_rules_link, showBackground = true)
    val cancel = InternalWebViewData(url = StringKeys.privacyPolicyUrl(), title = R.string.privacy_policy)
    val retry = InternalWebViewData(url = StringKeys.responsibleGamingInfoUrl(), title = R.string.help_retry)
    val empty = InternalWebViewData(url = StringKeys.brandUrl())
    val confirm = InternalWebViewData(url = StringKeys.vipLink(), title = R.string.help_confirm)
    val secondary = InternalWebViewData(url = StringKeys.responsibleGamingUrl(), title = R.string.responsible_gambling_link)

    val loading: InternalWebViewData = InternalWebViewData(url = StringKeys.brandUrl())
    val error: InternalWebViewData = InternalWebViewData(url = StringKeys.errorUrl())
    val offline: InternalWebViewData =
        InternalWebViewData(url = StringKeys.bettingRegulationUrl(), title = R.string.betting_regulations_link)

    /**
     * Without background for the LA brand; the brand is read once, when this object is constructed.
     */
    val biometric = InternalWebViewData(
        url = R.string.live_chat_redirect_url.toString(),
        title = R.string.nav_link_live_chat,
        showBackground = Brand.BrandProvider.current().name != "la"
    )

    /**
     * footer and footerHint share the same address and differ only in their title.
     */
    val footer = InternalWebViewData(url = StringKeys.instance.helpCenterUrl, title = R.string.help_support)
    val footerHint = InternalWebViewData(url = StringKeys.instance.helpCenterUrl, title = R.string.contact_us)
}
