package com.pelvevan.app.screens.lobby

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.lobby.view.BannerView
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.app.screens.mainmenu.main.kba.KbaQuestionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import kotlinx.coroutines.runBlocking
import unnamed.CashierTestWiring
import unnamed.AccountTestKit.current
import unnamed.KbaAnswersItem
import unnamed.KbaBottomSheetFragment
import unnamed.LoginInteractor
import unnamed.SocketSettings
import unnamed.WebSocketTopicClient

/**
 * This test covers the knowledge-based questions (KBA) from the lobby, started as the app starts it
 * (App from the manifest, the API stand-in): a signed-in player whose validator status asks for
 * these questions (a new player at the stand-in) gets the KBA sheet on its questions, and the
 * lobby's banner shows the verification reminder until the questions are answered right.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyVerificationJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        ApiServer.start()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aPlayerAskedForKbaGetsItsQuestionsAndTheVerificationBanner() {
        CashierTestWiring.registerPlayer("kbalobby")
        runBlocking { CashierTestWiring.app<LoginInteractor>().login(LoginData("kbalobby", "secret123", null), false) }
        ActivityScenario.launch<LobbyActivity>(LobbyActivity.LobbyIntents.createIntent(app)).use { scenario ->
            var shown: Int? = null
            CashierTestWiring.waitFor("the KBA questions") {
                scenario.onActivity { lobby ->
                    val sheet = lobby.supportFragmentManager.findFragmentByTag("KbaBottomSheet") as KbaBottomSheetFragment?
                    shown = sheet?.getNavHostFragment()?.navController?.currentDestination?.id
                }
                shown == R.id.kbaQuestionFragment
            }
            scenario.onActivity { lobby ->
                val banner = lobby.binding.banner
                assertEquals(View.VISIBLE, banner.visibility)
                assertEquals(BannerView.BannerType.VerificationReminder.background, (banner.background as ColorDrawable).color)
            }
            // Right answers (the stand-in's registration data: born 1990, lives in Vilnius, phone ends
            // in 42): the operator's status_changed on the live socket hides the banner, no restart.
            var questions: KbaQuestionFragment? = null
            scenario.onActivity { lobby ->
                val sheet = lobby.supportFragmentManager.findFragmentByTag("KbaBottomSheet") as KbaBottomSheetFragment
                questions = sheet.getNavHostFragment()!!.current as KbaQuestionFragment
            }
            val fragment = questions!!
            CashierTestWiring.waitFor("the questions") { fragment.viewModel.questions.value?.size == 3 }
            fragment.viewModel.questions.value!!.forEach { q ->
                fragment.viewModel.updateKbaAnswerList(KbaAnswersItem(q.id, q.answers.first { it.text in setOf("1990", "Vilnius", "42") }.id))
            }
            CashierTestWiring.waitFor("the socket") { (CashierTestWiring.app<SocketSettings>() as WebSocketTopicClient).socket.connected() }
            fragment.binding.submitButton.performClick()
            CashierTestWiring.waitFor("the banner hidden") {
                var hidden = false
                scenario.onActivity { hidden = it.binding.banner.visibility == View.GONE }
                hidden
            }
        }
    }
}
