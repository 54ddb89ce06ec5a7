package unnamed

import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewData

/**
 * The help pages the web view opens: each page's address (a StringKeys address, or the id of the
 * string that holds it) with the string id of its title.
 */
internal class WebViewScreenData {
    val faq = InternalWebViewData(url = StringKeys.faqUrl(), title = R.string.faq)
    val securityPrivacy = InternalWebViewData(url = StringKeys.securityPrivacyUrl(), title = R.string.security_settings)
    /**
     * Terms, cookies and betting rules are the only entries created with showBackground set to true.
     */
    val terms = InternalWebViewData(url = StringKeys.termsUrl(), title = R.string.agreement_1_modal_title, showBackground = true)
    val cookies = InternalWebViewData(url = StringKeys.cookiesUrl(), title = R.string.privacy_policy_link, showBackground = true)
    val bettingRules = InternalWebViewData(url = StringKeys.bettingRulesUrl(), title = R.string.help_betting_rules_link, showBackground = true)
    val privacyPolicy = InternalWebViewData(url = StringKeys.privacyPolicyUrl(), title = R.string.privacy_policy)
    val responsibleGamingInfo = InternalWebViewData(url = StringKeys.responsibleGamingInfoUrl(), title = R.string.help_retry)
    val brand = InternalWebViewData(url = StringKeys.brandUrl())
    val vip = InternalWebViewData(url = StringKeys.vipLink(), title = R.string.help_confirm)
    val responsibleGaming = InternalWebViewData(url = StringKeys.responsibleGamingUrl(), title = R.string.responsible_gambling_link)

    val loading: InternalWebViewData = InternalWebViewData(url = StringKeys.brandUrl())
    val error: InternalWebViewData = InternalWebViewData(url = StringKeys.errorUrl())
    val bettingRegulation: InternalWebViewData =
        InternalWebViewData(url = StringKeys.bettingRegulationUrl(), title = R.string.betting_regulations_link)

    /**
     * Without background for the LA brand; the brand is read once, when this object is constructed.
     */
    val liveChat = InternalWebViewData(
        url = R.string.live_chat_redirect_url.toString(),
        title = R.string.nav_link_live_chat,
        showBackground = Brand.BrandProvider.current().name != "la"
    )

    /**
     * helpCenter and contactUs share the same address and differ only in their title.
     */
    val helpCenter = InternalWebViewData(url = StringKeys.instance.helpCenterUrl, title = R.string.help_support)
    val contactUs = InternalWebViewData(url = StringKeys.instance.helpCenterUrl, title = R.string.contact_us)
}
