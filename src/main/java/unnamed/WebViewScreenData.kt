package unnamed

import com.pelvevan.app.screens.common.webview.InternalWebViewData

/**
 * Text keys paired with resource ids for the web view screen; entries without a resId rely only on
 * the text key.
 */
internal class WebViewScreenData {
    val header = InternalWebViewData(textKey = StringKeys.headerKey(), resId = 2132083057)
    val subtitle = InternalWebViewData(textKey = StringKeys.subtitleKey(), resId = 2132084182)
    /**
     * Terms, privacy and support are the only entries created with isEnabled set to true.
     */
    val terms = InternalWebViewData(textKey = StringKeys.termsKey(), resId = 2132084275, isEnabled = true)
    val privacy = InternalWebViewData(textKey = StringKeys.privacyKey(), resId = 2132083426, isEnabled = true)
    val support = InternalWebViewData(textKey = StringKeys.supportKey(), resId = 2132083386, isEnabled = true)
    val cancel = InternalWebViewData(textKey = StringKeys.cancelKey(), resId = 2132083992)
    val retry = InternalWebViewData(textKey = StringKeys.retryKey(), resId = 2132082865)
    val empty = InternalWebViewData(textKey = StringKeys.emptyKey())
    val confirm = InternalWebViewData(textKey = StringKeys.confirmKey(), resId = 2132083987)
    val secondary = InternalWebViewData(textKey = StringKeys.secondaryKey(), resId = 2132084148)

    val loading: InternalWebViewData = InternalWebViewData(textKey = StringKeys.loadingKey())
    val error: InternalWebViewData = InternalWebViewData(textKey = StringKeys.errorKey())
    val offline: InternalWebViewData =
        InternalWebViewData(textKey = StringKeys.offlineKey(), resId = 2132082834)

    /**
     * Hidden for the LA brand; the brand is read once, when this object is constructed.
     */
    val biometric = InternalWebViewData(
        textKey = StringKeys.biometricKey(),
        resId = 2132083472,
        isVisible = BrandProvider.current() != BrandProvider.LA
    )

    /**
     * footer and footerHint share the same text key and differ only in their resource id.
     */
    val footer = InternalWebViewData(textKey = StringKeys.footerKey(), resId = 2132083364)
    val footerHint = InternalWebViewData(textKey = StringKeys.footerKey(), resId = 2132083044)
}
