package com.pelvevan.app.screens.auth.resetpassword.setnewpassword

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.deeplink.DeeplinkActivity
import com.pelvevan.app.screens.lobby.LobbyActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.CashierTestWiring.idle
import unnamed.CashierTestWiring.waitFor
import unnamed.ResetPasswordBottomSheet

/**
 * A new password from the reset link, as the app starts it (App from the manifest, its Koin graph): the
 * link reaches DeeplinkActivity, the lobby opens ResetPasswordBottomSheet at the set-new-password
 * screen with the link's code, and the new password typed there is the player's.
 */
@RunWith(RobolectricTestRunner::class)
class SetNewPasswordDeeplinkJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        ApiServer.start()
    }

    /** App started Koin for this test's application; the next test's App starts it anew. */
    @After
    fun stop() {
        stopKoin()
        // The players this test made go with the stand-in, so the next test's registration starts afresh.
        ApiServer.stop()
    }

    private fun post(path: String, json: String) = OkHttpClient().newCall(
        Request.Builder().url(ApiServer.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.code }

    @Test
    fun theResetLinkOpensTheScreenThatSetsThePassword() {
        post("restapi/v1/user/register", """{"email":"linkreset@example.com","phone_number":"+37060000042","login":"linkreset","password":"secret123"}""")
        post("restapi/v1/user/forgot_password", """{"email":"linkreset@example.com"}""")
        val code = ApiServer.lastCode("linkreset@example.com")!!

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.pelvevan.test/en/reset-password/$code"))
            .setClassName(app, DeeplinkActivity::class.java.name)
        ActivityScenario.launch<DeeplinkActivity>(link).close()
        val lobby = shadowOf(app).nextStartedActivity!!
        assertEquals(LobbyActivity::class.java.name, lobby.component!!.className)

        ActivityScenario.launch<LobbyActivity>(lobby).use { scenario ->
            waitFor("the reset sheet") {
                idle()
                var shown = false
                scenario.onActivity { shown = it.supportFragmentManager.findFragmentByTag("ResetPasswordBottomSheet") is ResetPasswordBottomSheet }
                shown
            }
            compose.waitForIdle()
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("newSecret456!A")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("newSecret456!A")
            compose.onNodeWithText(app.getString(R.string.set_new_password_submit)).performScrollTo().performClick()
            waitFor("the new password") {
                idle()
                post("restapi/v1/user/login", """{"login":"linkreset","password":"newSecret456!A"}""") == 200
            }
        }
        assertTrue(post("restapi/v1/user/login", """{"login":"linkreset","password":"secret123"}""") != 200)
    }
}
