/*
 * Shows the KYC error screen in the sign-in flow for a registered player, taps its update-details
 * button, and waits until the same host's current screen is the personal details with a non-empty
 * list of input fields. The app is started for each test instance and stopped after each test.
 */
package com.pelvevan.app.screens.mainmenu.main.kycerror

import android.os.Looper
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsInfoFragment
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.UiState2
import unnamed.ToKycErrorDirection

/**
 * The KYC error at login (the terms screen's toKycError in the sign-in graph): its "update details"
 * button opens the signed-in player's personal details in the same sheet.
 */
@RunWith(RobolectricTestRunner::class)
class KycErrorJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun updateDetailsOpensThePersonalDetails() {
        AuthTestWiring.player("kycerror")
        // The navigation arguments go in as the bundle that navigation would pass, so the fragment
        // reads them the usual way.
        val host = AuthTestWiring.showInSignIn(R.id.kycErrorFragment, ToKycErrorDirection(false, null, false).toBundle())
        // Running the main looper a second ahead lets the fragment be created and bound; without
        // it `binding` may not exist yet when it is cast and clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (host.current() as KycErrorFragment).binding.updateDetailsButton.performClick()
        waitFor("the personal details") {
            ((host.current() as? PersonalDetailsInfoFragment)?.viewModel?.uiState?.value as? UiState2.FieldsReady)?.inputFieldsInfo?.isNotEmpty() == true
        }
    }
}
