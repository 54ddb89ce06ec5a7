package unnamed

import android.app.Application
import com.pelvevan.domain.models.AppError
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelvevan.data.network.typeadapters.ZonedDateTimeTypeAdapter
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import stubs.api.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import unnamed.CashierTestWiring.app

/**
 * Job 18, change email: EmailApi from the app's network module posts the signed-in player's new
 * address, and an address that is not one is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailChangeTest {

    @Before
    fun start() {
        Brand.current = Brand.Betsafe
        ApiServer.start()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(Module().also(NetworkDependenciesModule(1)), module {
                single<Gson> { GsonBuilder().registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter).create() }
                single { get<Retrofit>().create(RegistrationApi::class.java) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        ApiServer.stop()
    }

    @Test
    fun theSignedInPlayersAddressChangesAndAnInvalidOneIsRefused() = runBlocking {
        CashierTestWiring.registerPlayer("aiste")
        app<EmailApi>().service.changeEmail("aiste.new@example.com")
        assertEquals("aiste.new@example.com", app<PersonalApi>().getUserStatus("").email)

        val refused = runCatching { app<EmailApi>().service.changeEmail("aiste.example.com") }.exceptionOrNull()
        assertEquals(422, (refused as AppError.NetworkError).code)
        assertEquals("aiste.new@example.com", app<PersonalApi>().getUserStatus("").email)
    }
}
