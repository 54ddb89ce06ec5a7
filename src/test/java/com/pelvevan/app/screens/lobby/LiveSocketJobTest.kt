package com.pelvevan.app.screens.lobby

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.pelvevan.app.App
import com.pelvevan.app.screens.mainmenu.main.balanceoverview.AccountBalanceOverviewState.BalancesState.Ready
import java.math.BigDecimal
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import unnamed.CashierTestWiring
import unnamed.ExclusionReason
import unnamed.HomeViewModel
import unnamed.LocationCheckResult
import com.pelvevan.app.screens.auth.login.LoginViewModel
import org.koin.mp.KoinPlatform
import unnamed.SessionRepository
import unnamed.SocketSettings
import unnamed.WebSocketTopicClient

/**
 * The lobby's live updates over the operator's socket (the socket stand-in beside
 * the API stand-in), App from the manifest: a balance the operator changes reaches the lobby's
 * toolbar, and a session the operator ends ends in the app, without a fetch.
 */
@RunWith(RobolectricTestRunner::class)
class LiveSocketJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        ApiServer.start()
    }

    @After
    fun stop() {
        stopKoin()
        ApiServer.stop()
    }

    /** The signed-in player's lobby, its balance loaded and its socket connected; [then] runs with it open. */
    private fun lobbyOf(login: String, then: (HomeViewModel) -> Unit) {
        CashierTestWiring.registerPlayer(login)
        CashierTestWiring.payDeposit("25")
        CashierTestWiring.app<SessionRepository>().updateSession(true)
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use { scenario ->
            var lobby: HomeViewModel? = null
            scenario.onActivity { lobby = it.viewModel }
            CashierTestWiring.waitFor("the balance") { total(lobby!!) == "$25.00" }
            val socket = (CashierTestWiring.app<SocketSettings>() as WebSocketTopicClient).socket
            CashierTestWiring.waitFor("the socket") { socket.connected() }
            // The client names its session right after the connect.
            Thread.sleep(300)
            then(lobby!!)
        }
    }

    /** Another device's call: the app's own client cancels its calls in flight once the session ends. */
    private fun post(path: String, json: String) = OkHttpClient().newCall(
        Request.Builder().url(ApiServer.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().close()

    private fun total(lobby: HomeViewModel) = (lobby.toolbarStateFlow.value.walletBalances as? Ready)?.total?.total

    @Test
    fun aGameRoundTheOperatorSettlesShowsItsBalanceInTheLobby() = lobbyOf("liveround") { lobby ->
        ApiServer.settleGameRound("liveround", BigDecimal("5"), BigDecimal("12"))
        CashierTestWiring.waitFor("the pushed balance") { total(lobby) == "$32.00" }
    }

    /** A balance message whose data does not read is dropped; the topic goes on and the next one shows. */
    @Test
    fun aBalanceMessageThatDoesNotReadIsDroppedAndTheNextShows() = lobbyOf("livebad") { lobby ->
        ApiServer.sendOnSocket("livebad", """{"action":"balance_changed","data":"not an object"}""")
        ApiServer.settleGameRound("livebad", BigDecimal("5"), BigDecimal.ZERO)
        CashierTestWiring.waitFor("the pushed balance") { total(lobby) == "$20.00" }
    }

    /** The password is reset elsewhere, so the operator ends the player's sessions; the app hears it at once. */
    @Test
    fun aSessionTheOperatorEndsEndsInTheAppWithoutAFetch() = lobbyOf("liveend") {
        post("restapi/v1/user/forgot_password", """{"email":"liveend@example.com"}""")
        post("restapi/v1/user/set_new_password", """{"new_password":"another123","reset_code":"${ApiServer.lastCode("liveend@example.com")}","email":"liveend@example.com"}""")
        val state = (app as App).dataProvider.getData()
        CashierTestWiring.waitFor("the session's end") { state.value == ExclusionReason.SESSION_ENDED }
    }

    /** The login screen's location check, in the open lobby, leaves the socket joined: the player who signs in next is connected. */
    @Test
    fun aPlayerWhoSignsInFromTheOpenLobbyIsConnected() {
        CashierTestWiring.registerPlayer("livelogin")
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use {
            CashierTestWiring.idle()
            KoinPlatform.getKoin().get<LoginViewModel>().handleLocationResult(LocationCheckResult.Valid)
            CashierTestWiring.app<SessionRepository>().updateSession(true)
            val socket = (CashierTestWiring.app<SocketSettings>() as WebSocketTopicClient).socket
            CashierTestWiring.waitFor("the socket") { socket.connected() }
        }
    }
}
