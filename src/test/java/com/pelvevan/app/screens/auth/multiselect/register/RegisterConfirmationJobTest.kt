package com.pelvevan.app.screens.auth.multiselect.register

import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.multiselect.login.CodeFragment
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.domain.models.auth.RegisterDataBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.FieldKey

/**
 * The e-ID registration's confirmation step in the sign-in graph: it shows the names given,
 * and its button asks the operator for the registration's PIN and opens the code screen with it, in
 * the sign-documents flow.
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
        app<RegisterDataBundle>().personalData.putAll(mapOf(FieldKey.FirstName to "Austeja", FieldKey.LastName to "Petraite"))
        val host = AuthTestWiring.showInSignIn(R.id.registerConfirmationFragment, bundleOf("mode" to CodeMode.DefaultMode))
        val screen = host.current() as RegisterConfirmationFragment
        // The names given are shown each in its own field.
        assertEquals(listOf("Austeja", "Petraite"), listOf(screen.binding.name.text.toString(), screen.binding.lastName.text.toString()))
        screen.binding.nextButton.performClick()
        waitFor("the code screen") { host.current() is CodeFragment }
    }
}
