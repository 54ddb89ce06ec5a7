package com.pelvevan.app.screens.auth.multiselect.register

import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.multiselect.login.CodeFragment
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor

/**
 * Job 6, the e-ID registration's confirmation step in the sign-in graph: its button asks the
 * operator for the registration's PIN and opens the code screen with it, in the sign-documents flow.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterConfirmationJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theConfirmationOpensTheCodeScreen() {
        val host = AuthTestWiring.showInSignIn(R.id.registerConfirmationFragment, bundleOf("mode" to CodeMode.DefaultMode))
        (host.current() as RegisterConfirmationFragment).binding.nextButton.performClick()
        waitFor("the code screen") { host.current() is CodeFragment }
    }
}
