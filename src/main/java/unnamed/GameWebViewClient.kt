package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelvevan.casino.ui.screens.game.GameActivity
import com.pelvevan.casino.ui.screens.game.GameAction
import com.pelvevan.casino.ui.screens.game.HostParser
import java.net.URI

/**
 * WebViewClient for the game screen.
 *
 * Detects casino home URL navigation by intercepting URLs and checking if they match
 * the known home host (from HostParser). Also reports finished page loads to the activity.
 */
class GameWebViewClient(
	@JvmField val activity: GameActivity
) : WebViewClient() {

	override fun onPageFinished(view: WebView, url: String) {
		activity.viewModel.startTimer()
	}

	override fun shouldOverrideUrlLoading(
		view: WebView,
		url: String): Boolean {
		val stateValue = activity.screenState.value
		val homeHost = stateValue.host

		// Check if URL matches casino home URL by host and path only (ignoring query params)
		if (!homeHost.isNullOrEmpty()) {
			// URLs that URI cannot parse become null and fall through to normal loading.
			val uri = runCatching { URI(url) }.getOrNull()
			if (uri != null) {
				val urlHost = uri.host?.removePrefix("www.") ?: ""
				val urlPath = uri.path ?: ""

				// Match host first, then check path is empty, the root, or matches the locale pattern
				val hostMatches = urlHost == homeHost
				val pathMatches = urlPath.isEmpty()
					|| urlPath == "/"
					|| HostParser.localePathRegex.matches(urlPath)

				val isHomeUrl = hostMatches && pathMatches
				val action = if (isHomeUrl) GameAction.Close else null
				if (action != null) {
					activity.viewModel.handleAction(action)
					// True stops the WebView from loading the home URL; the close action handles
					// it instead.
					return true
				}
			}
		}

		// False lets the WebView load the URL itself.
		return false
	}
}
