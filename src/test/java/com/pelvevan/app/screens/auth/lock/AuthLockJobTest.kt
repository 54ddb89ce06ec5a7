package com.pelvevan.app.screens.auth.lock

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelvevan.app.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.billing.StoreBilling
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring

/**
 * The app lock: AuthLockFragment over its view model from the app's graph. The store's
 * billing answers unpaid, so restoring the membership finds no purchase and the lock stays; once
 * the store has recorded a purchase (the test's own call), the purchases are restored.
 */
@RunWith(RobolectricTestRunner::class)
class AuthLockJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun tapAndRead(button: TextView): String {
        // A button takes one tap per debounce window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun theLockStaysUntilTheStoreHasAPurchase() {
        val activity = CashierTestWiring.open(AuthTestWiring.HostActivity::class.java)
        activity.setTheme(R.style.Theme_App)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AuthLockFragment()).commitNow()
        val membership = activity.findViewById<TextView>(R.id.errorSecondaryButton)

        assertEquals(activity.getString(R.string.error_no_active_purchases), tapAndRead(membership))

        KoinPlatform.getKoin().get<StoreBilling>().recordPurchase("membership")
        assertEquals(activity.getString(R.string.error_purchases_restored), tapAndRead(membership))
    }
}
