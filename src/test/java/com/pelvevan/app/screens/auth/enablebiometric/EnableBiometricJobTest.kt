package com.pelvevan.app.screens.auth.enablebiometric

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.LoginData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import androidx.biometric.BiometricPrompt
import android.widget.TextView
import org.robolectric.shadow.api.Shadow
import unnamed.AuthTestWiring
import unnamed.BiometricCallback
import unnamed.BiometricOfferProgress
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.idle
import unnamed.CashierTestWiring.waitFor
import unnamed.ContentHolder
import unnamed.ProgressController

/**
 * The biometric offer after a login (EnableBiometricFragment in the sign-in graph, where
 * the login and fit to play route to it): a confirmed fingerprint keeps the login for the quick
 * login and leaves; without a fingerprint set up the screen offers the device's settings instead.
 */
@RunWith(RobolectricTestRunner::class)
class EnableBiometricJobTest {

    private val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun fingerprint(enrolled: Boolean) =
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).run {
            setCanAuthenticate(enrolled)
            // Robolectric answers canAuthenticate with this code while it cannot authenticate.
            if (!enrolled) setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        }

    private fun offer() = AuthTestWiring.showInSignIn(R.id.enableBiometricFragment, bundleOf("loginData" to LoginData("ruta", "secret123")))

    @Test
    fun aConfirmedFingerprintKeepsTheLogin() {
        fingerprint(true)
        val host = offer()
        waitFor("the prompt") { idle(); ShadowBiometricPrompt.getCurrentPrompt() != null }
        // The system prompt confirms with the cipher it was given (Robolectric's own prompt
        // answers without it), to the callback the screen hands it.
        val screen = host.current() as EnableBiometricFragment
        val cipher = screen.viewModel.prompt.value!!
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.java)
            .apply { isAccessible = true }
            .newInstance(BiometricPrompt.CryptoObject(cipher), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        BiometricCallback(screen).onAuthenticationSucceeded(result)
        waitFor("the offer left") { idle(); host.requireActivity().isFinishing }
        assertNotNull(app<ContentHolder>().content.biometricLogin)
        // The finished host pauses and goes, as the system ends it; the offer stays completed.
        CashierTestWiring.closeFinished()
        assertTrue((app<ProgressController>() as BiometricOfferProgress).completed.value)
    }

    @Test
    fun withoutAFingerprintTheSettingsAreOffered() {
        fingerprint(false)
        val host = offer()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(host.getString(R.string.biometric_missing_settings), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(host.current() is EnableBiometricFragment)
        assertNull(app<ContentHolder>().content.biometricLogin)
    }
}
