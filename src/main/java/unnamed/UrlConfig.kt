package unnamed

import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewData

/**
 * The web addresses the app opens. Every String field whose name starts with "url" is a page
 * of the operator; App.onCreate puts their hosts on the Safe Browsing allowlist.
 */
class UrlConfig(config: AppConfig) {
    val urlHome: String = config.homeUrl
    val urlFaq: String = config.faqUrl
    val urlHelpCenter: String = config.helpCenterUrl
    val urlResponsibleGambling: String = config.responsibleGamblingUrl
    val urlSecurity: String = config.securityUrl
    val urlBettingRules: String = config.bettingRulesUrl
    val urlRules: String = config.rulesPdfUrl
    val urlUpdate: String = config.updateUrl
    val urlTerms: String = config.termsUrl
    val urlContact: String = config.contactUrl

    /**
     * The home site, and its cashier (deposits) and payouts (withdrawals) pages, which the lobby
     * opens in the player's browser.
     */
    val mainUrl: InternalWebViewData get() = InternalWebViewData(urlHome)
    val cashier: InternalWebViewData get() = InternalWebViewData(urlHome + "cashier")
    val payouts: InternalWebViewData get() = InternalWebViewData(urlHome + "payouts")

    /** The help pages as the web view opens them. */
    val helpAndSupport: InternalWebViewData get() = InternalWebViewData(urlHelpCenter, R.string.help_support)
    val contactUs: InternalWebViewData get() = InternalWebViewData(urlContact, R.string.contact_us)

    /**
     * The live chat page; its address is the string live_chat_redirect_url (read through the app's
     * context in Koin), empty where no chat is set up.
     */
    val liveChat: InternalWebViewData
        get() = InternalWebViewData(org.koin.mp.KoinPlatform.getKoin().get<android.content.Context>().getString(R.string.live_chat_redirect_url))

    /** The signed-out menu's six shortcut rows open the operator's pages, in this class's order after home. */
    val mainSettings1: InternalWebViewData get() = InternalWebViewData(urlFaq)
    val mainSettings2: InternalWebViewData get() = InternalWebViewData(urlHelpCenter)
    val mainSettings3: InternalWebViewData get() = InternalWebViewData(urlResponsibleGambling)
    val mainSettings4: InternalWebViewData get() = InternalWebViewData(urlSecurity)
    val mainSettings5: InternalWebViewData get() = InternalWebViewData(urlBettingRules)
    val mainSettings6: InternalWebViewData get() = InternalWebViewData(urlRules)
}
