/*
 * Hides the view model's global progress once any page finishes loading, and watches navigations
 * for the configured verification callback URL. When that URL arrives with a success query
 * parameter, it starts VerificationCompleteTask through launchFlowWithDefaults. Progress and
 * errors are routed to the view model, and the WebView does not load that URL.
 */
package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelvevan.app.screens.auth.verify.webview.VerificationCompleteTask
import com.pelvevan.app.screens.auth.verify.webview.VerificationViewModel
import com.pelvevan.app.screens.auth.verify.webview.VerificationWebViewFragment

class VerificationWebViewClient(
    val fragment: VerificationWebViewFragment
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        fragment.verificationViewModel.setGlobalProgressVisibility(false)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL is left for the WebView to load.
        val url = request?.url ?: return false
        val link = url.toString()

        // The callback URL is matched as a substring, and only the presence of a success parameter
        // is checked, not its value.
        if (link.contains(AppSettings.config.verificationCallbackUrl()) && url.queryParameterNames.contains("success")) {
            val viewModel = fragment.verificationViewModel
            ViewModelLaunchers.launchFlowWithDefaults(
                viewModel,
                ProgressVisibilityReference(
                    2, viewModel, VerificationViewModel::class.java,
                    "setGlobalProgressVisibility", "setGlobalProgressVisibility(Z)V", 4
                ),
                ErrorDialogReference(
                    2, viewModel, VerificationViewModel::class.java, "showErrorDialog",
                    "showErrorDialog(Ljava/lang/Throwable;)V", 4
                ),
                null,
                VerificationCompleteTask(viewModel, null),
                12
            )
            return true
        }
        return false
    }
}
