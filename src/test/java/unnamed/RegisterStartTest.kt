package unnamed

import android.app.Application
import com.pelvevan.domain.models.auth.JobInfoFields
import com.pelvevan.domain.models.auth.RegisterDataBundle
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CashierTestWiring.app

/**
 * Job 6, the registration's start: its view model as AppModuleDefinitions defines it. A fresh
 * registration empties what an earlier one left in the registration's bundle, all but the job fields.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterStartTest {

    @Before
    fun start() = CashierTestWiring.start(module {
        single { RegisterDataBundle() }
        // The registration's start never navigates through the account repository.
        single { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, m, _ ->
            error("not used: ${m.name}") } as AccountRepository }
        factory { RegisterViewModelDefinition(0).invoke(this, it) }
    })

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
