package unnamed

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationServices
import com.pelvevan.domain.models.AppError
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The location gates: a mocked location is never taken as the player's, a location
 * outside the brand's countries, or in none, fails, the check fails without the location
 * permission, and GeoComply's check fails because its licence is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationGateTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val geocoder = Geocoder(context, Locale.ROOT)
    private lateinit var provider: LocationStatusProviderImpl

    @Before
    fun start() {
        startKoin { modules(module { single<AppConfig> { LithuaniaAppConfig() } }) }
        provider = LocationStatusProviderImpl(
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
            LocationServices.getFusedLocationProviderClient(context),
            geocoder,
            context,
            EventSink2(emptyList()),
        )
    }

    @After
    fun stop() = stopKoin()

    private fun at(countryCode: String, mock: Boolean = false): Location {
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.ROOT).apply { this.countryCode = countryCode }))
        return Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 54.687
            longitude = 25.279
            isMock = mock
        }
    }

    @Test
    fun aMockedLocationIsRejectedAndOnlyTheBrandsCountryPasses() {
        assertEquals(ValueBox(true), provider.validateLocation(at("LT")))
        assertEquals(ValueBox(false), provider.validateLocation(at("LV")))
        // A mocked location decides nothing, even in the right country.
        assertNull(provider.validateLocation(at("LT", mock = true)).value)
    }

    @Test
    fun anAddressInNoCountryIsNotValid() {
        // A point at sea: the geocoder's address has no country code.
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.ROOT)))
        assertEquals(ValueBox(false), provider.validateLocation(Location(LocationManager.GPS_PROVIDER)))
    }

    @Test
    fun withoutTheLocationPermissionTheCheckFails() {
        val result = runBlocking { provider.checkLocationStatus() }
        assertTrue(result is LocationCheckResult.Invalid)
        val invalid = result as LocationCheckResult.Invalid
        assertFalse(invalid.checkRequirements.permissionGranted)
        assertFalse(invalid.locationVerified)
    }

    @Test
    fun geoComplyRefusesItsLicenceSoTheCheckFails() {
        val prefs = context.getSharedPreferences("secured_v1", Context.MODE_PRIVATE)
        val storage = GeoComplyLicenseStorage(prefs)
        val attempts = GeoComplyStatusProvider()
        val repository = GeoComplyRepository(GeoComplyManager(context), storage, attempts,
            SessionRepository(unusedApi(), SessionHandler()))

        // Without a licence, and with one the operator's server handed over: refused both times.
        assertFalse(check(repository))
        assertEquals(AppError.GeoComplyError.InvalidLicense, repository.lastError)
        storage.update(TokenResult("licence-from-the-server"))
        assertFalse(check(repository))
        assertEquals(AppError.GeoComplyError.InvalidLicense, repository.lastError)
        assertEquals(2, attempts.geoComplyData.value!!.currentAttempt)
    }

    /** The session's API, which a check without a signed-in player does not call. */
    private fun unusedApi(): PersonalApi =
        Retrofit.Builder().baseUrl("http://unused.invalid/").build().create(PersonalApi::class.java)

    /** Runs the check off the main thread, which GeoComply's request is posted to. */
    private fun check(repository: GeoComplyRepository): Boolean {
        val result = CoroutineScope(Dispatchers.IO).async { repository.getGeoComplyStatus() }
        CashierTestWiring.waitFor("GeoComply") { result.isCompleted }
        return runBlocking { result.await() }
    }
}
