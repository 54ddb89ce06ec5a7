/*
 * Hosts a WebView that loads a bundled index page from app assets and drives it by evaluating
 * postMessage scripts. Config arrives through the view model's configState. onKickertechConfig
 * either rebuilds the JavaScript bridge and reloads the page, or pushes only a theme or token
 * change into the page already loaded. Navigation and event streams from the view model are
 * collected for the view's lifetime, and events become page switches, menu toggles and login
 * messages. State that must outlive the view (savedConfig, isLoaded, loadingJob) sits in the view
 * model, while lastConfig and webInterface belong to one view and are cleared in onDestroyView.
 */
package unnamed

import android.content.res.Configuration
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.webkit.WebViewAssetLoader
import com.pelvevan.kickertech.screen.KickertechInterface
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.KickertechConstants.KickertechPage

class KickertechFragment :
    BaseFragment<KickertechViewModel, FragmentKickertechBinding>(FragmentKickertechBinding::inflate) {

    /**
     * Bridge registered on the WebView as "KickertechAndroid". A non-null value means one is
     * registered, so it is removed before a replacement is added.
     */
    internal var webInterface: KickertechInterface? = null

    override val viewModel: KickertechViewModel by viewModel()

    /**
     * Read by isLeftMenuEnabled in LEFT_MENU_EXCEPT_LIVE mode. Only ChangePage events for Sports,
     * Live and VirtualSports update it.
     */
    var currentPage: KickertechPage = KickertechPage.Sports

    /**
     * Last config applied to this view, compared with each incoming config so duplicates are
     * skipped. It is reset to null with the view, so a new view applies a config even if it equals
     * the old one.
     */
    var lastConfig: KickertechConfig? = null

    companion object Routing {
        @JvmStatic
        fun routeLink(
            fragment: KickertechFragment,
            link: String,
            externalKeywords: List<String>,
            internalKeywords: List<String>
        ): Boolean {
            if (externalKeywords.isNotEmpty()) {
                val matchesExternal = externalKeywords.any { link.contains(it) }
                if (matchesExternal) {
                    // Still returns true when the fragment has no activity, so the link is treated
                    // as handled even though nothing opens.
                    fragment.activity?.let { ActivityUtils.openExternalLink(it, link) }
                    return true
                }
            }
            if (internalKeywords.isNotEmpty()) {
                val matchesInternal = internalKeywords.any { link.contains(it) }
                if (matchesInternal) {
                    fragment.viewModel.navigation.post(KickertechViewModel.Navigation.OpenLink(link))
                    return true
                }
            }
            if (link.contains("deposit", ignoreCase = true)) {
                fragment.viewModel.navigation.post(KickertechViewModel.Navigation.Deposit)
                return true
            }
            return false
        }
    }

    override fun setupViews() {
        // A non-null savedConfig here means the view model outlived an earlier view. Loading state
        // is reset and configState is cleared so this new WebView receives a fresh config instead
        // of waiting forever on an equal one.
        if (viewModel.savedConfig != null) {
            viewModel.savedConfig = null
            viewModel.configState.update { null }
            viewModel.pendingPath = null
            viewModel.loadingJob?.cancel(null)
            viewModel.isLoaded = false
            viewModel.progress.post(true)
            viewModel.requestConfig(true)
        }

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        binding.webView.setBackgroundColor(getFragmentColor(R.color.kickertech_background))

        // The setting is static and process-wide; it is turned on only when ENVIRONMENT is "dev"
        // or "uat".
        WebView.setWebContentsDebuggingEnabled(
            KickertechConstants.ENVIRONMENT == "dev" || KickertechConstants.ENVIRONMENT == "uat"
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can arrive while no view exists, so binding is touched only when
        // view is non-null. The colour is read again so the resource for the new configuration
        // applies.
        if (view != null) {
            val backgroundColor = getFragmentColor(R.color.kickertech_background)
            binding.apply {
                root.setBackgroundColor(backgroundColor)
                webView.setBackgroundColor(backgroundColor)
                progressLayout.setBackgroundColor(backgroundColor)
            }
        }
    }

    /**
     * Any running loading job is cancelled and progress is shown before the load. The URL lies
     * under the asset loader's "/assets/" path, so the page is served from app assets rather than
     * the network.
     */
    fun loadIndexPage() {
        viewModel.loadingJob?.cancel(null)
        viewModel.isLoaded = false
        viewModel.progress.post(true)
        binding.webView.loadUrl(
            "${KickertechConstants.KICKERTECH_BASE_URL}/assets/${KickertechConstants.KICKERTECH_INDEX}"
        )
    }

    fun navigateTo(page: KickertechPage) {
        // Sends ChangePage through the events channel instead of handling it here, so every page
        // change runs through onEvent on the collector.
        launchSafely(viewModel, null, { }, null) { viewModel.events.send(KickertechViewModel.Event.ChangePage(page)) }
    }

    fun closeSearch() {
        binding.webView.evaluateJavascript("postMessage({ toggleSearch: { action: 'CLOSE' } });", EmptyValueCallback())
    }

    /**
     * The menu is closed by postMessage in left-menu mode and by the top window's
     * externalToggleMenu otherwise.
     */
    fun closeLeftMenu() {
        if (isLeftMenuEnabled()) {
            binding.webView.evaluateJavascript("postMessage({ toggleLeftMenu: { action: 'CLOSE' } });", EmptyValueCallback())
        } else {
            binding.webView.evaluateJavascript("window.top.externalToggleMenu(false);", EmptyValueCallback())
        }
    }

    /**
     * An empty token means log out. JSONObject.quote escapes the token into a JS string literal,
     * so quotes inside it cannot break the script.
     */
    fun updateLogin(token: String) {
        if (token.isEmpty()) {
            binding.webView.evaluateJavascript("postMessage({ logOut: true });", EmptyValueCallback())
        } else {
            binding.webView.evaluateJavascript(
                "postMessage({ logIn: { token: ${JSONObject.quote(token)} } });",
                EmptyValueCallback()
            )
        }
    }

    /**
     * Example: in LEFT_MENU_EXCEPT_LIVE with currentPage Live this returns false, so the Menu page
     * opens search instead of the left menu.
     */
    fun isLeftMenuEnabled(): Boolean {
        return when (KickertechConstants.mode) {
            EnvironmentMode.SEARCH_MENU -> false
            EnvironmentMode.LEFT_MENU -> true
            EnvironmentMode.LEFT_MENU_EXCEPT_LIVE -> currentPage != KickertechPage.Live
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the next view rebuilds the bridge and applies the config again.
        this.lastConfig = null
        this.webInterface = null
        super.onDestroyView()
    }

    fun refreshLoginStatus() {
        // viewLifecycleOwner is only available while a view exists; callers run inside
        // view-lifecycle collectors.
        val lifecycle = viewLifecycleOwner.lifecycle
        // Asks the page only when the view is resumed, the view model reports a logged-in user and
        // a config has been applied. The script yields null when window.userInfo is not a
        // function. LoginStatusCallback receives the result together with the config current at
        // call time.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            viewModel.isLoggedIn &&
            lastConfig != null
        ) {
            val callback = LoginStatusCallback(lastConfig!!, this, lifecycle)
            binding.webView.evaluateJavascript("typeof window.userInfo === 'function' ? window.userInfo().isLoggedIn : null", callback)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // filterNotNull keeps the null set in setupViews from reaching onKickertechConfig. Because
        // it is a StateFlow, a new collector gets the latest config at once.
        collectInViewLifecycle(viewModel.configState.asStateFlow().filterNotNull(), ::onKickertechConfig)

        observe(viewModel.progress, ::onKickertechProgress)

        observe(viewModel.navigation, ::onNavigate)

        // receiveAsFlow hands each event to one collector only, so every event is handled once.
        collectInViewLifecycle(viewModel.events.receiveAsFlow(), ::onEvent)

        // Polls the page's login state every two seconds while the view is resumed
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    delay(2000L)
                    refreshLoginStatus()
                }
            }
        }
    }

    /**
     * Example: savedConfig has playerId "p" and token "t1", the page is loaded and no job is
     * active. An incoming config equal except for token "t2" counts as a login update and posts
     * logIn with "t2" without a reload. If playerId also differs, the whole page is rebuilt.
     */
    private fun onKickertechConfig(config: KickertechConfig) {
        val token = config.token
        val theme = config.pageTheme
        val webView = binding.webView
        if (config != lastConfig) {
            val previousConfig = lastConfig
            // True only for the brand checked here, when the new config equals savedConfig in
            // everything except pageTheme.
            val isThemeUpdate = Brand.current() == Brand.Betsafe &&
                viewModel.savedConfig?.copy(pageTheme = theme) == config
            var isLoginUpdate = false
            val savedConfig = viewModel.savedConfig
            // A login update needs a fully loaded page with no active loading job and non-empty
            // player id, old token and new token.
            if (savedConfig != null && viewModel.isLoaded) {
                val loadingJob = viewModel.loadingJob
                if ((loadingJob == null || !loadingJob.isActive) &&
                    savedConfig.playerId.isNotEmpty() &&
                    savedConfig.token.isNotEmpty() &&
                    token.isNotEmpty() &&
                    savedConfig.copy(
                        pageTheme = if (Brand.current() == Brand.Betsafe) theme else savedConfig.pageTheme,
                        token = token
                    ) == config
                ) {
                    isLoginUpdate = true
                }
            }
            // Both fields are updated before branching, so later calls compare against this
            // config.
            lastConfig = config
            viewModel.savedConfig = config
            // A changed theme or token is applied to the loaded page; anything else reloads it
            if (!isThemeUpdate && !isLoginUpdate) {
                if (webInterface != null) {
                    // The old bridge is removed first so only the new interface stays registered
                    // under that name.
                    webView.removeJavascriptInterface("KickertechAndroid")
                }
                webInterface = KickertechInterface(
                    config,
                    FragmentCloseCallback(this, 1),
                    FragmentBackCallback(this, 1),
                    KickertechLoginCallback(this),
                    FragmentLinkCallback(this, 1),
                    KickertechDepositCallback(this),
                    KickertechLogListener(this),
                    KickertechLoadedCallback(this),
                    viewLifecycleOwner.lifecycleScope
                )
                // The loader serves app assets for "/assets/" on the base URL's host. That host
                // must exist, because host!! throws otherwise.
                val host = Uri.parse(KickertechConstants.KICKERTECH_BASE_URL).host
                val assetLoader = WebViewAssetLoader.Builder()
                    .setDomain(host!!)
                    .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(requireContext()))
                    .build()
                webView.webViewClient =
                    KickertechWebViewClient(this, config.externalLinks, config.internalLinks, assetLoader)
                webView.webChromeClient = KickertechWebChromeClient(this)
                webView.addJavascriptInterface(webInterface!!, "KickertechAndroid")
                loadIndexPage()
            } else {
                webInterface?.updateConfig(config)
                // The page is told to update its theme only when the theme differs from the config
                // applied before this one.
                if (previousConfig?.pageTheme != theme) {
                    binding.webView.evaluateJavascript(
                        "if (typeof updatePageTheme === 'function') updatePageTheme();",
                        EmptyValueCallback()
                    )
                }
                // A token change is sent only on the login path; on a theme-only update the token
                // is left alone.
                if (isLoginUpdate && previousConfig?.token != token) {
                    updateLogin(token)
                }
            }
        }
    }

    private fun onKickertechProgress(isLoading: Boolean) {
        // Shows the progress overlay while loading and removes it from layout otherwise.
        binding.progressLayout.setVisibleOrGone(isLoading)
    }

    private fun onNavigate(navigation: KickertechViewModel.Navigation) {
        when (navigation) {
            // Fixed navigation targets go through navigate. OpenLink instead passes its link
            // straight to navigationHandler.
            KickertechViewModel.Navigation.Login -> KickertechConstants.navigate(KickertechAction.Login)
            KickertechViewModel.Navigation.Deposit -> KickertechConstants.navigate(KickertechAction.Deposit)
            KickertechViewModel.Navigation.Register -> KickertechConstants.navigate(KickertechAction.Register)
            KickertechViewModel.Navigation.Home -> KickertechConstants.navigate(KickertechAction.Home)
            KickertechViewModel.Navigation.Close -> KickertechConstants.navigate(KickertechAction.Close)
            is KickertechViewModel.Navigation.OpenLink ->
                KickertechConstants.navigationHandler.handle(KickertechAction.OpenLink(navigation.link))
        }
    }

    private fun onEvent(event: KickertechViewModel.Event) {
        when (event) {
            KickertechViewModel.Event.CheckLoginStatus -> refreshLoginStatus()
            KickertechViewModel.Event.OpenBettingHistory -> navigateTo(KickertechPage.BettingHistory)
            KickertechViewModel.Event.OpenLive -> navigateTo(KickertechPage.Live)
            KickertechViewModel.Event.ReloadSportsbook ->
                binding.webView.evaluateJavascript("postMessage({ reloadSB: true });", EmptyValueCallback())
            is KickertechViewModel.Event.RenderPath -> {
                val path = event.path
                if (path.isNotEmpty()) {
                    // Every occurrence of the literal " (edited) " is removed before the path is
                    // sent.
                    val cleanPath = path.replace(" (edited) ", "")
                    // Building the message with JSONObject escapes the path. Its string form is a
                    // JSON object literal that can be inlined as a JS argument.
                    val message = JSONObject().apply {
                        put("renderByPath", JSONObject().apply { put("path", cleanPath) })
                    }
                    binding.webView.evaluateJavascript("postMessage($message);", null)
                }
            }
            is KickertechViewModel.Event.UpdateToken -> updateLogin(event.token)
            KickertechViewModel.Event.OpenSports -> navigateTo(KickertechPage.Sports)
            is KickertechViewModel.Event.ChangePage -> {
                val page = event.page
                when (page) {
                    KickertechPage.Sports, KickertechPage.Live -> {
                        // currentPage is set even when the page must be reloaded. If index.html is
                        // already showing, overlays are closed and the page switch uses
                        // page.index; otherwise only a reload runs.
                        currentPage = page
                        val url = binding.webView.url
                        if (url != null && url.contains("index.html")) {
                            closeLeftMenu()
                            binding.webView.evaluateJavascript(
                                "postMessage({ toggleBettingHistory: { action: 'CLOSE' } });",
                                EmptyValueCallback()
                            )
                            closeSearch()
                            binding.webView.evaluateJavascript(
                                "window.externalSBPageSwitch(${page.index}, true);",
                                EmptyValueCallback()
                            )
                        } else {
                            loadIndexPage()
                        }
                    }
                    KickertechPage.VirtualSports -> {
                        currentPage = page
                        val url = binding.webView.url
                        // A null URL means nothing has loaded, and in that case no reload is
                        // started here.
                        if (url != null && !url.contains("virtualSportsIndex.html")) {
                            loadIndexPage()
                        }
                    }
                    KickertechPage.Menu -> {
                        // Opening the menu leaves currentPage unchanged; the current mode decides
                        // whether the left menu or search opens.
                        if (isLeftMenuEnabled()) {
                            binding.webView.evaluateJavascript(
                                "postMessage({ toggleLeftMenu: { action: 'OPEN' } });",
                                EmptyValueCallback()
                            )
                        } else {
                            binding.webView.evaluateJavascript(
                                "postMessage({ toggleSearch: { action: 'OPEN' } });",
                                EmptyValueCallback()
                            )
                        }
                    }
                    KickertechPage.BettingHistory -> {
                        // Search and the left menu are closed before betting history opens, so
                        // only one overlay is shown.
                        closeSearch()
                        closeLeftMenu()
                        binding.webView.evaluateJavascript(
                            "postMessage({ toggleBettingHistory: { action: 'OPEN' } });",
                            EmptyValueCallback()
                        )
                    }
                    is KickertechPage.Path -> {
                        // Overlays are closed first, then the view model resolves the path. The
                        // path reaches the page later through a RenderPath event.
                        binding.webView.evaluateJavascript(
                            "postMessage({ toggleBettingHistory: { action: 'CLOSE' } });",
                            EmptyValueCallback()
                        )
                        closeSearch()
                        closeLeftMenu()
                        viewModel.openPath(page.path)
                    }
                }
            }
            is KickertechViewModel.Event.Notify ->
                KickertechConstants.navigationHandler.handle(KickertechAction.Notify(event.data))
        }
    }
}
