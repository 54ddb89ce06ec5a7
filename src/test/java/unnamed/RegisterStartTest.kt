package unnamed

import com.pelvevan.domain.models.auth.JobInfoFields
import com.pelvevan.domain.models.auth.RegisterDataBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring.app

/**
 * The registration's start: its view model from the app's own graph, run under App from the manifest. A fresh
 * registration empties what an earlier one left in the registration's bundle, all but the job fields.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterStartTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aFreshRegistrationStartsFromAnEmptyBundle() {
        val bundle = app<RegisterDataBundle>()
        val fields = JobInfoFields("employed", null, null, "LT")
        bundle.email = "austeja@example.com"
        bundle.password = "Vilnius-2026"
        bundle.registrationFields = fields
        bundle.consentData[ConsentItem.values().first()] = true

        KoinPlatform.getKoin().get<RegisterViewModel> { parametersOf(true) }
        CashierTestWiring.idle()

        assertNull(bundle.email)
        assertNull(bundle.password)
        assertTrue(bundle.consentData.isEmpty())
        assertEquals(fields, bundle.registrationFields)
    }
}
