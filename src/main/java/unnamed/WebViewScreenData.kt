package unnamed

import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewData

/**
 * The help pages the web view opens: each page's address (a StringKeys address, or the id of the
 * string that holds it) with the string id of its title.
 */
internal class WebViewScreenData {
    val header = InternalWebViewData(url = StringKeys.faqUrl(), title = 2132083057)
    val subtitle = InternalWebViewData(url = StringKeys.securityPrivacyUrl(), title = 2132084182)
    /**
     * Terms, privacy and support are the only entries created with showBackground set to true.
     */
    val terms = InternalWebViewData(url = StringKeys.termsUrl(), title = 2132084275, showBackground = true)
    val privacy = InternalWebViewData(url = StringKeys.cookiesUrl(), title = 2132083426, showBackground = true)
    val support = InternalWebViewData(url = StringKeys.bettingRulesUrl(), title = 2132083386, showBackground = true)
    val cancel = InternalWebViewData(url = StringKeys.privacyPolicyUrl(), title = 2132083992)
    val retry = InternalWebViewData(url = StringKeys.responsibleGamingInfoUrl(), title = 2132082865)
    val empty = InternalWebViewData(url = StringKeys.brandUrl())
    val confirm = InternalWebViewData(url = StringKeys.vipLink(), title = 2132083987)
    val secondary = InternalWebViewData(url = StringKeys.responsibleGamingUrl(), title = 2132084148)

    val loading: InternalWebViewData = InternalWebViewData(url = StringKeys.brandUrl())
    val error: InternalWebViewData = InternalWebViewData(url = StringKeys.errorUrl())
    val offline: InternalWebViewData =
        InternalWebViewData(url = StringKeys.bettingRegulationUrl(), title = 2132082834)

    /**
     * Without background for the LA brand; the brand is read once, when this object is constructed.
     */
    val biometric = InternalWebViewData(
        url = R.string.live_chat_redirect_url.toString(),
        title = 2132083472,
        showBackground = Brand.BrandProvider.current().name != "la"
    )

    /**
     * footer and footerHint share the same address and differ only in their title.
     */
    val footer = InternalWebViewData(url = StringKeys.instance.helpCenterUrl, title = 2132083364)
    val footerHint = InternalWebViewData(url = StringKeys.instance.helpCenterUrl, title = 2132083044)
}
