package com.pelvevan.app.screens.auth.forgotusername

import android.os.Looper
import android.widget.TextView
import java.time.Duration
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.login.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor

/**
 * Forgot username, opened by the login's forgot-username link with the login typed there:
 * a malformed address is marked on the field and not sent; the right one sends the player's login
 * there, the sent notice shows and its button goes back to the login.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotUsernameJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theLoginIsSentToTheTypedAddress() {
        AuthTestWiring.player("jonas")
        // The login's forgot-username link takes the login typed there on.
        val host = AuthTestWiring.showLogin("jonas@")
        AuthTestWiring.tapLink((host.current() as LoginFragment).binding.forgotPasswordText, host.getString(R.string.auth_forgot))
        val screen = host.current() as ForgotUsernameFragment
        assertEquals("jonas@", screen.binding.emailInput.getText())
        screen.binding.submitButton.performClick()
        CashierTestWiring.idle()
        assertEquals(screen.getString(R.string.validation), screen.binding.emailInput.error)
        assertNull(ApiServer.lastLoginReminder("jonas@example.com"))

        screen.binding.emailInput.editText.setText(" jonas@example.com ")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.submitButton.performClick()
        waitFor("the reminder") { ApiServer.lastLoginReminder("jonas@example.com") != null }
        assertEquals("jonas", ApiServer.lastLoginReminder("jonas@example.com"))
        waitFor("the sent notice") { shadowOf(screen.requireActivity().application).latestPopupWindow?.isShowing == true }
        val notice = shadowOf(screen.requireActivity().application).latestPopupWindow.contentView
        assertEquals(screen.getString(R.string.forgot_username_modal_title), notice.findViewById<TextView>(R.id.titleTextView).text)
        notice.findViewById<TextView>(R.id.confirmButton).performClick()
        waitFor("the login") { host.current() is LoginFragment }
    }
}
