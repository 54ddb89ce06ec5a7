package unnamed

import android.content.Context
import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's navigator: the web pages the sheets open in the in-app web view, each from the
 * brand's [UrlConfig] (the terms, the support contact and the help centre) or [WebViewScreenData].
 */
class Navigator : KoinComponent {
    private val urls: UrlConfig by inject()

    val termsWebViewData: InternalWebViewData get() = InternalWebViewData(urls.urlTerms)
    val supportUrl: InternalWebViewData get() = InternalWebViewData(urls.urlContact)
    val helpUrl: InternalWebViewData get() = InternalWebViewData(urls.urlHelpCenter)

    /** The responsible-gaming menu's pages, as [WebViewScreenData] holds them with their titles. */
    private val pages: WebViewScreenData by inject()
    val responsibleGamingData: InternalWebViewData get() = pages.responsibleGaming
    val bettingRegulationData: InternalWebViewData get() = pages.bettingRegulation
    val bettingRulesData: InternalWebViewData get() = pages.bettingRules
    val securityPrivacyData: InternalWebViewData get() = pages.securityPrivacy
    val privacyPolicyData: InternalWebViewData get() = pages.privacyPolicy

    private val context: Context by inject()

    /** The KYC and AML policy, a page whose address the operator's translations give (no brand names one). */
    val kycAndAmlPolicyData: InternalWebViewData get() = InternalWebViewData(context.getString(R.string.kyc_and_aml_policy_link))
}
