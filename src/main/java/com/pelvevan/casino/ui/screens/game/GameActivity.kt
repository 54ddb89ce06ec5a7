package com.pelvevan.casino.ui.screens.game

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AppSettings
import unnamed.AuthDestination
import unnamed.BaseActivity
import unnamed.BrandThemeProvider
import unnamed.CasinoModule
import unnamed.DeepLinkType
import unnamed.GameWebViewClient
import unnamed.LobbyActivityBase

/**
 * Plays a casino game, for real or demo play: the launch address its view model fetches opens in
 * the screen's web view (an external one outside the app), under the in-game toolbar
 * ([GameToolbarHost]; its back and menu buttons fold and unfold it). Back, the casino's home page
 * and the view model's close leave the game, as do its deposit, cashout, sign-in and registration, which the lobby opens.
 */
class GameActivity : BaseActivity() {

    val viewModel: GameViewModel by viewModel {
        parametersOf(intent.getLongExtra(EXTRA_GAME_ID, 0L), intent.getBooleanExtra(EXTRA_IS_DEMO, false))
    }

    /** The casino's home page: the game's web view does not open it, the game closes instead. */
    val screenState = MutableStateFlow(HostParser(AppSettings.homeUrl))

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = GameWebViewClient(this)
        val toolbar = ComposeView(this)
        toolbar.setContent {
            BrandThemeProvider {
                var unfolded by remember { mutableStateOf(true) }
                GameToolbarHost(viewModel, Modifier, unfolded) { unfolded = !unfolded }
            }
        }
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(toolbar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        content.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(content)

        viewModel.gameDetails.observe(this) { details ->
            val launchUrl = details?.launchUrl
            val externalUrl = details?.externalUrl
            if (!launchUrl.isNullOrBlank()) {
                webView.loadUrl(launchUrl)
            } else if (!externalUrl.isNullOrBlank()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl)))
            }
        }
        // The lobby under the game shows what it asks for: the deposit and withdrawal through its deep
        // links, sign-in and registration as the casino's redirects; the game closes. Live support has no page.
        viewModel.navigationEvents.observe(this) { event ->
            when (event) {
                is GameViewModel.NavigationEvent.Deposit ->
                    startActivity(LobbyActivityBase.createDeepLinkIntent(this, DeepLinkType.DEEP_LINK_DEPOSIT, null))
                GameViewModel.NavigationEvent.Cashout ->
                    startActivity(LobbyActivityBase.createDeepLinkIntent(this, DeepLinkType.DEEP_LINK_WITHDRAWAL, null))
                GameViewModel.NavigationEvent.Login -> CasinoModule.EVENT_CHANNEL.trySend(
                    CasinoModule.RedirectDestination.RedirectToLogin(false, AuthDestination.Game(intent.getLongExtra(EXTRA_GAME_ID, 0L))))
                GameViewModel.NavigationEvent.Register -> CasinoModule.EVENT_CHANNEL.trySend(CasinoModule.RedirectDestination.RedirectToRegistration)
                GameViewModel.NavigationEvent.LiveSupport -> return@observe
                GameViewModel.NavigationEvent.Close -> Unit
            }
            finish()
        }
        viewModel.errors.observe(this) { error ->
            AlertDialog.Builder(this).setMessage(error.message).setPositiveButton(android.R.string.ok, null).show()
        }
        onBackPressedDispatcher.addCallback(this) { viewModel.handleAction(GameAction.Close) }
    }

    companion object {
        private const val EXTRA_GAME_ID = "EXTRA_GAME_ID"
        private const val EXTRA_IS_DEMO = "EXTRA_IS_DEMO"

        /** Opens the game [gameId], for demo play when [isDemo]. */
        fun start(context: Context, gameId: Long, isDemo: Boolean) {
            context.startActivity(
                Intent(context, GameActivity::class.java)
                    .putExtra(EXTRA_GAME_ID, gameId)
                    .putExtra(EXTRA_IS_DEMO, isDemo)
            )
        }
    }
}
