package com.pelvevan.app.screens.auth.forgotusername

import android.os.Looper
import android.widget.TextView
import java.time.Duration
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
 * Job 10, forgot username, on its screen of the sign-in graph: a malformed address is marked on
 * the field and not sent; the right one sends the player's login there, the sent notice shows and
 * its button leaves the screen (here the host, as no screen is before it).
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
        val host = AuthTestWiring.showInSignIn(R.id.usernameFragment, bundleOf("email" to "jonas@"))
        val screen = host.current() as ForgotUsernameFragment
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
        CashierTestWiring.idle()
        assertTrue(host.requireActivity().isFinishing)
    }
}
