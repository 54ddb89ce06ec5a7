/*
 * Hosts a web view that shows the bundled betgames.html page and passes its navigation on to the
 * SDK. The fragment observes the view model's config, progress, navigation events and theme. Each
 * new config reloads the page with a fresh JavaScript bridge and a web view client that gets the
 * config's two URL lists. Navigation events are sent through BetGamesSdk.scope, and theme changes
 * are pushed into the page by calling its setTheme function.
 */
package unnamed

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import com.pelvevan.betgames.screen.BetGamesInterface
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class BetGamesFragment : BaseViewBindingFragment<BetGamesViewModel, FragmentBetgamesBinding>(BetGamesBindingInflater) {

    companion object {
        // Urls matching the first list are opened by the activity, the second list goes to navigation
        @JvmStatic
        fun handleUrlOverride(
            fragment: BetGamesFragment,
            url: String,
            extensionAsWhiteList: List<String>,
            urlsAsWhiteList: List<String>,
        ): Boolean {
            // Extension matches win: a URL containing entries from both lists goes to the
            // activity, never to navigation. Matching is plain substring containment, and the URL
            // counts as handled even when the fragment has no activity.
            if (extensionAsWhiteList.isNotEmpty()) {
                extensionAsWhiteList.forEach {
                    if (url.contains(it)) {
                        fragment.activity?.let { activity ->  ActivityUtils.openExternalLink(activity, url) }
                        return true
                    }
                }
            }
            if (urlsAsWhiteList.isNotEmpty()) {
                urlsAsWhiteList.forEach {
                    if (url.contains(it)) {
                        fragment.viewModel.navigate(BetGamesViewModel.Navigation.OpenUrlEvent(url))
                        return true
                    }
                }
            }
            return false
        }
    }

    override val viewModel: BetGamesViewModel by viewModel()

    private var loadedConfig: BetGamesConfig? = null

    private var betGamesInterface: BetGamesInterface? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        binding.webView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background))

        WebView.setWebContentsDebuggingEnabled(false)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.betGamesConfig, ::onBetGamesConfig)
        observeInFragment(viewModel.betGamesProgress, ::onBetGamesProgress)
        observeInFragment(viewModel.events, ::onNavigate)
        observeInFragment(viewModel.theme, ::changeTheme)
    }

    private fun onBetGamesConfig(config: BetGamesConfig) {
        val webView = binding.webView

        // An equal config is skipped so repeated emissions don't reload the page or replace the
        // bridge.
        if (config == loadedConfig) return
        loadedConfig = config

        val htmlString = requireActivity().assets.open("betgames.html").bufferedReader().use { it.readText()}

        // The previous bridge is unregistered before the new one takes the same name.
        if (betGamesInterface != null) {
            binding.webView.removeJavascriptInterface("BetGamesAndroid")
        }

        // The page reports it is drawn (the progress goes), and reads the current theme.
        val onPageRendered = { viewModel.betGamesProgress.value = false }
        // Reads the latest theme at call time, falling back to an empty string while none is set.
        val getTheme = { viewModel.theme.value.orEmpty() }
        val scope = viewLifecycleOwner.lifecycleScope

        val betGamesInterface = BetGamesInterface(
            config,
            onPageRendered,
            getTheme,
            scope,
        )

        this.betGamesInterface = betGamesInterface

        webView.webViewClient = BetGamesWebViewClient(this, config.extensionAsWhiteList, config.urlsAsWhiteList)
        webView.addJavascriptInterface(betGamesInterface, "BetGamesAndroid")
        // Progress stays visible until the page calls onPageRendered, which sets it back to false.
        viewModel.betGamesProgress.value = true

        val baseUrl = BetGamesSdk.CLIENT_URL

        // Using the SDK client URL as base makes relative links and the page's origin resolve
        // against that URL.
        webView.loadDataWithBaseURL(
            baseUrl, htmlString, "text/html",
                "UTF-8", null
            )
    }

    override fun onDestroyView() {
        // Cleared with the view so a recreated view loads the config again instead of skipping it
        // as equal.
        loadedConfig = null
        betGamesInterface = null
        super.onDestroyView()
    }

    private fun onBetGamesProgress(isLoading: Boolean) {
        ViewHider.setVisible(binding.progress, isLoading)
    }

    private fun onNavigate(navigation: BetGamesViewModel.Navigation) {
        when (navigation) {
            BetGamesViewModel.Navigation.BackEvent2 -> {
                BetGamesSdk.scope.send(BetGamesEvent.Back)
            }

            BetGamesViewModel.Navigation.DismissEvent -> {
                BetGamesSdk.scope.send(BetGamesEvent.Dismiss)
            }

            is BetGamesViewModel.Navigation.OpenUrlEvent -> {
                BetGamesSdk.scope.send(BetGamesEvent.OpenUrl(navigation.url, navigation.data))
            }
        }
    }

    private fun changeTheme(theme: String) {
        binding.webView.evaluateJavascript("setTheme('$theme');", ThemeValueCallback())
    }
}
