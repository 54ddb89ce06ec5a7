package com.pelvevan.app.screens.auth.resetpassword.setnewpassword

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.LoginData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.idle
import unnamed.LoginInteractor
import unnamed.RecoveryRepository

/**
 * Set a new password from the reset link: SetNewPasswordFragment in the sign-in graph with
 * the link's code, as ResetPasswordBottomSheet starts it. A repeat that does not match the new
 * password, also after the new password changes, is shown and held back: the old password stays
 * (the match itself runs in SetNewPasswordDeeplinkJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class SetNewPasswordJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun type(field: Int, text: String) {
        compose.onAllNodes(hasSetTextAction())[field].performTextInput(text)
        idle()
    }

    @Test
    fun aRepeatThatDoesNotMatchIsShownAndHeldBack() {
        AuthTestWiring.player("ruta")
        runBlocking { app<RecoveryRepository>().api.requestPasswordReset("ruta@example.com") }
        val code = ApiServer.lastCode("ruta@example.com")!!
        val host = AuthTestWiring.showInSignIn(R.id.setNewPasswordFragment, bundleOf("setNewPasswordArgs" to SetNewPasswordArgs(code)))
        val screen = host.current() as SetNewPasswordFragment

        type(0, "newSecret456!A")
        type(1, "newSecret456!B")
        compose.onNodeWithText(screen.getString(R.string.set_new_password_submit)).performScrollTo().performClick()
        idle()
        // The repeat does not match: the screen says so and stays.
        compose.onNodeWithText(screen.getString(R.string.set_new_password_register_need_match_confirmpassword)).assertExists()
        assertTrue(host.current() is SetNewPasswordFragment)

        // Made to match, the repeat no longer does once the new password is changed after it.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("newSecret456!A")
        type(0, "C")
        compose.onNodeWithText(screen.getString(R.string.set_new_password_submit)).performScrollTo().performClick()
        idle()
        compose.onNodeWithText(screen.getString(R.string.set_new_password_register_need_match_confirmpassword)).assertExists()
        assertTrue(host.current() is SetNewPasswordFragment)

        val login = app<LoginInteractor>()
        assertEquals(LoginInteractor.LoginResult.Success, runBlocking { login.login(LoginData("ruta", "secret123"), false) })
    }
}
