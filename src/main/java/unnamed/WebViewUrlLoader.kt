package unnamed

import com.pelvevan.app.screens.common.webview.WebViewContentViewModel
import java.net.URLEncoder

class WebViewUrlLoader(private val viewModel: WebViewContentViewModel) {

    /**
     * The four repository reads happen before the single setTitleAndUrl call.
     */
    suspend fun load() {
        val pageData = viewModel.data
        val repository = viewModel.accountRepository
        val email = repository.getEmail()
        val firstName = repository.getFirstName()
        val lastName = repository.getLastName()
        val playerId = repository.getPlayerId()
        // Values are URL encoded and joined with "&&"; the base URL is
        // assumed to already hold a query string.
        val url = "${pageData.url}&&firstName=${encode(firstName)}&&lastName=${encode(lastName)}&&note=${encode("PlayerID ${playerId}")}&&email=${encode(email)}"

        viewModel.setTitleAndUrl(pageData.title, url)
    }

    // A space goes out as %20, as the WebView sent the raw space before; URLEncoder's "+" would
    // stay a plus for a page that decodes with decodeURIComponent.
    private fun encode(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8").replace("+", "%20")
}
