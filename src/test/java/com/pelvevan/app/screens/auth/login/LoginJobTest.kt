package com.pelvevan.app.screens.auth.login

import android.app.Application
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import java.time.Duration
import com.pelvevan.app.screens.auth.AuthCheckLocationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.DialogController
import unnamed.LocationCheckResult
import unnamed.LoginLimitChecker
import unnamed.SessionRepository

/**
 * Log in with login and password, on the login screen of the sign-in graph, over the
 * login use case and the sign-in data source against the API stand-in. The location check runs
 * as the screen resumes and, as the device has no location permission here, the screen stays
 * locked until a valid location comes in; an empty login is marked on the fields and not sent, a
 * wrong password is shown as the login error, and the right one signs the player in. On this
 * device without biometrics nothing is offered after it, and the sign-in closes.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun thePlayerLogsInOnTheScreenAfterAWrongPassword() {
        AuthTestWiring.player("onaite")
        val biometrics = ApplicationProvider.getApplicationContext<Application>().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(false)
        val host = AuthTestWiring.showInSignIn(R.id.loginFragment)
        val screen = host.current() as LoginFragment
        val viewModel = screen.viewModel
        waitFor("the location check") { viewModel.locationState.value == AuthCheckLocationView.State.INVALID }
        assertFalse(screen.binding.loginButton.isEnabled)
        assertFalse(screen.binding.emailInput.isEnabled)
        // A valid location, as the location check gives it, unlocks the screen.
        viewModel.handleLocationResult(LocationCheckResult.Valid)
        CashierTestWiring.idle()
        assertTrue(screen.binding.loginButton.isEnabled)

        // Nothing typed: both fields are marked and nothing is sent.
        screen.binding.loginButton.performClick()
        CashierTestWiring.idle()
        assertNotNull(screen.binding.emailInput.error)
        assertNotNull(screen.binding.passwordInput.error)
        assertFalse(app<DialogController>().inProgress.value)

        screen.binding.emailInput.editText.setText("onaite")
        screen.binding.passwordInput.editText.setText("not-her-password")
        // Taps closer than the debounce interval count once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.loginButton.performClick()
        waitFor("the wrong password") { shadowOf(screen.requireActivity().application).latestPopupWindow?.isShowing == true }
        val alert = shadowOf(screen.requireActivity().application).latestPopupWindow.contentView
        // One alert for one wrong password.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(screen.requireActivity().windowManager).views
        assertEquals(1, windows.count { it.javaClass.simpleName == "PopupDecorView" })
        assertEquals(screen.getString(R.string.auth_login_error_title), alert.findViewById<TextView>(R.id.titleTextView).text)
        assertFalse(app<SessionRepository>().sessionActive.value)
        alert.findViewById<TextView>(R.id.confirmButton).performClick()

        screen.binding.passwordInput.editText.setText("secret123")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.loginButton.performClick()
        waitFor("the login") { host.requireActivity().isFinishing }
        assertTrue(app<SessionRepository>().sessionActive.value)
        assertTrue(app<LoginLimitChecker>().store.contains("onaite"))
    }
}
