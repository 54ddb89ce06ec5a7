package unnamed

import com.pelvevan.app.screens.common.webview.InternalWebViewData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's navigator: the web pages the sheets open in the in-app web view, each from the
 * brand's [UrlConfig] (the terms, the support contact and the help centre).
 */
class Navigator : KoinComponent {
    private val urls: UrlConfig by inject()

    val termsWebViewData: InternalWebViewData get() = InternalWebViewData(urls.urlTerms)
    val supportUrl: InternalWebViewData get() = InternalWebViewData(urls.urlContact)
    val helpUrl: InternalWebViewData get() = InternalWebViewData(urls.urlHelpCenter)
}
