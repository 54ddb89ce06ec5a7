/*
 * Prepares the web view screen's title and address. It records the current ISO, appends freshly
 * fetched content URL entries, and picks the entry for that ISO. Known content keys are then
 * swapped for the ISO-specific address when one exists. The error and brand keys may instead start
 * a dialog flow that navigates back on dismiss, and any other url is shown as given.
 */
package unnamed

import com.pelvevan.app.screens.common.webview.WebViewContentViewModel
import com.pelvevan.domain.models.content.ContentUrlData
import kotlinx.coroutines.CoroutineScope

class WebViewContentLoader(
    private val viewModel: WebViewContentViewModel
) : suspend (CoroutineScope) -> Any? {

    /**
     * Lets the loader run as a suspend lambda; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * Sets the current ISO before the lookup below, which matches content URL entries against it.
     */
    suspend fun load() {
        viewModel.currentIso = viewModel.accountRepository.getCurrentIso()
        val urls = viewModel.accountService.api.fetchContentUrls(forceReload = false)
        // The list only grows here, so repeated loads can add duplicate entries; find returns the
        // first match.
        viewModel.contentUrls.addAll(urls)

        val data = viewModel.data
        val urlInfo: ContentUrlData? = viewModel.contentUrls.find { it.iso == viewModel.currentIso }

        // Branches compare data.url with each key's value in order, and the first equal one wins.
        when (data.url) {
            // Example: if the entry's faq is null, or no entry matches the ISO, the requested url
            // is shown.
            StringKeys.faqUrl() -> viewModel.setTitleAndUrl(data.title, urlInfo?.faq ?: data.url)
            StringKeys.securityPrivacyUrl() -> viewModel.setTitleAndUrl(data.title, urlInfo?.securityPrivacy ?: data.url)
            // Terms, cookies and responsible gaming info always keep the requested url, whatever
            // the entry holds.
            StringKeys.termsUrl() -> viewModel.setTitleAndUrl(data.title, data.url)
            StringKeys.bettingRulesUrl() -> viewModel.setTitleAndUrl(data.title, urlInfo?.bettingRules ?: data.url)
            StringKeys.cookiesUrl() -> viewModel.setTitleAndUrl(data.title, data.url)
            StringKeys.privacyPolicyUrl() -> viewModel.setTitleAndUrl(data.title, urlInfo?.securityPrivacy ?: data.url)
            StringKeys.responsibleGamingInfoUrl() -> viewModel.setTitleAndUrl(data.title, data.url)
            StringKeys.responsibleGamingUrl() -> viewModel.setTitleAndUrl(data.title, urlInfo?.responsibleGaming ?: data.url)
            StringKeys.bettingRegulationUrl() -> viewModel.setTitleAndUrl(data.title, urlInfo?.bettingRegulation ?: data.url)
            // Failures in the dialog flow go to showErrorDialog, and a Dismiss event navigates
            // back.
            StringKeys.errorUrl() -> viewModel.launchFlowWithDefaults(onError = viewModel::showErrorDialog) {
                errorDialogFlow(viewModel).collect { event ->
                    when (event) {
                        WebViewDialogEvent.Dismiss -> viewModel.navigateBack()
                    }
                }
            }
            StringKeys.brandUrl() -> {
                // Betsafe always gets its own error dialog; other brands get the fallback dialog
                // only while the screen state is active, and otherwise the page loads normally.
                if (Brand.current() == Brand.Betsafe) {
                    viewModel.launchFlowWithDefaults(onError = viewModel::showErrorDialog) {
                        betsafeErrorFlow(viewModel).collect { event ->
                            when (event) {
                                WebViewDialogEvent.Dismiss -> viewModel.navigateBack()
                            }
                        }
                    }
                } else if (viewModel.screenHolder.state.isActive) {
                    viewModel.launchFlowWithDefaults(onError = viewModel::showErrorDialog) {
                        fallbackErrorFlow(viewModel).collect { event ->
                            when (event) {
                                WebViewDialogEvent.Dismiss -> viewModel.navigateBack()
                            }
                        }
                    }
                } else {
                    viewModel.setTitleAndUrl(data.title, data.url)
                }
            }
            else -> viewModel.setTitleAndUrl(data.title, data.url)
        }
    }
}
