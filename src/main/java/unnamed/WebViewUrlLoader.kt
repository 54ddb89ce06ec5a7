package unnamed

import com.pelvevan.app.screens.common.webview.WebViewContentViewModel

class WebViewUrlLoader(private val viewModel: WebViewContentViewModel) {

    /**
     * The four repository reads happen before the single setTitleAndUrl call.
     */
    suspend fun load() {
        val pageData = viewModel.data
        val repository = viewModel.navigator
        val email = repository.getEmail()
        val firstName = repository.getFirstName()
        val lastName = repository.getLastName()
        val playerId = repository.getPlayerId()
        // Values are inserted raw, without URL encoding, and joined with "&&"; the base URL is
        // assumed to already hold a query string.
        val url = "${pageData.url}&&firstName=${firstName}&&lastName=${lastName}&&note=PlayerID ${playerId}&&email=${email}"

        viewModel.setTitleAndUrl(pageData.title, url)
    }
}
