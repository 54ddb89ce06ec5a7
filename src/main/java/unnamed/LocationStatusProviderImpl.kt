package unnamed

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.telephony.TelephonyManager

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient

import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import timber.log.Timber

class LocationStatusProviderImpl(
    val locationManager: LocationManager,
    val fusedClient: FusedLocationProviderClient,
    val geocoder: Geocoder,
    context: Application,
    val analytics: EventChannel2,
    val settings: LocationSettings,
    val config: ConfigSource,
    dispatchers: DispatcherProvider,
) : LocationStatusSource, LocationRequirementsSource, KoinAware {
    val context: Context = context

    val scope = ScopeFactory.create(JobFactory.newJob() + BackgroundDispatcher.INSTANCE)

    /**
     * Initialized at most once across threads on first access.
     */
    val lazyHelper = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyHelper(this))

    val statusFlow = ChannelFactory.eventChannel()
    val fallbackFlow = ChannelFactory.latestChannel()


    /**
     * Holds the location check job so that a new check can cancel the one still running.
     */
    val jobHandle = AppCoroutineScope(0)

    override fun observeStatus() = statusFlow

    suspend fun requestCurrentLocation(): Any? {
        return suspendCoroutineUninterceptedOrReturn { completion ->
            val continuation = CancellableWaiter(1, ContinuationUtils.intercepted(completion))
            continuation.setupCancellation()
            Timber.tag(TAG).i("isLocationValid() start $continuation")

            // maxUpdateAge 0 forbids a cached fix, so a fresh location is required within 60
            // seconds.
            val priority = CurrentLocationRequest.Builder()
                .setPriority(100)
                .setGranularity(2)
                .setDurationMillis(60_000)
                .setMaxUpdateAgeMillis(0)
                .build()
            fusedClient.getCurrentLocation(priority, null)
                .addOnCompleteListener(LocationCompleteListener(this, continuation))
            // This either returns a result that is already there or suspends until the complete
            // listener resumes the waiter.
            continuation.resultOrSuspend()
        }
    }

    override fun startLocationCheck() {
        // The previous check is cancelled first, so two checks never send their results at the
        // same time.
        jobHandle.cancelJob2()
        CoroutineRunner.launchJob(jobHandle, null, null, {
            val requirements = gatherRequirements(true)
            // The requirements are sent before the status, so the latest requirements are in place
            // before the matching status arrives.
            fallbackFlow.send(requirements)
            getLocationStatus(requirements).apply {
                statusFlow.send(this)
            }
        }, 3)

    }

    suspend fun getLocationStatus(requirements: LocationCheckResult.CheckRequirements?): LocationCheckResult =
        this.statusFlow.run {
            val checked = requirements ?: gatherRequirements(true)
            // isValidLocation is never false: requirements that are met map to Valid, anything
            // else to Invalid with the second flag false.
            val isValidLocation: Boolean? = if (checked.allRequirementsMet()) {
                Timber.tag(TAG).i("getLocationStatus requirements valid")
                true
            } else {
                Timber.tag(TAG).i("getLocationStatus requirements not valid")
                null
            }
            val result = isValidLocation?.let {
                if (it) LocationCheckResult.Valid else LocationCheckResult.Invalid(
                    checked,
                    true,
                    false
                )
            } ?: LocationCheckResult.Invalid(checked, false, false)
            send(result)
            return result
        }

    override suspend fun checkLocationStatus(): Any? =
        CoroutineRunner.runIn(BackgroundDispatcher.INSTANCE, LocationCheckLambda(this, null))

    override suspend fun gatherRequirements(includeGeo: Boolean): LocationCheckResult.CheckRequirements {
        return CoroutineRunner.runIn(BackgroundDispatcher.INSTANCE, RequirementsLambda(this, includeGeo, null))
    }

    override fun requirementsFlow(recheckIfNull: Boolean) = fallbackFlow.also { f2 ->
        if (recheckIfNull && ChannelFactory.latestValue(f2) == null) {
            CoroutineRunner.launchJob(scope, null, null, RequirementsRefreshLambda(this, null), 3)
        }
    }

    override fun getKoin(): KoinInstance = KoinAware.Defaults.koin()

    fun isLocationValid2(location: Location): ValueBox<Boolean?> {
        Timber.tag(LogTags.of(this)).i("--isValidLocation(), isMocked - ${location.isFromMockProvider}")
        // From API S on, isMock replaces the older isFromMockProvider check.
        val isMocked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else location.isFromMockProvider
        // A mock location gives an undecided null result instead of false.
        if (isMocked) return ValueBox(null)

        // A geocoder failure or an empty result lists no address, so the code falls back to the
        // web geocoder or to the telephony country.
        var address: Address? = try {
            if (Geocoder.isPresent()) {
                Timber.e("checkIsValidLocation geocoder isPresent")
                val addressList =
                    geocoder.getFromLocation(
                        location.latitude,
                        location.longitude,
                        1
                    )
                addressList?.firstOrNull()

            } else null
        } catch (e: Exception) {
            Timber.e("checkIsValidLocation geocoder got exception: $e")
            null

        }
        Timber.e("checkIsValidLocation geocoder got address $address")
        val remoteConfig = FeatureConfig.INSTANCE
        if (address == null && remoteConfig.webGeocoderEnabled()) {
            // This blocks the calling thread until the web geocoder returns.
            address = CoroutineRunner.runBlockingOn(EmptyCoroutineContext, WebGeocodeLambda(this, location, null))
            Timber.e("checkIsValidLocation web geocoder got address $address")
        }
        Timber.e("checkAddressIsValid address for checking for allowed country $address")
        val isLocationValid: Boolean
        if (address != null) {
            if (!remoteConfig.allowedCountries().contains(address.countryCode.uppercase(Locale.ROOT))) {
                remoteConfig.additionalCountries().contains(address.countryCode.uppercase(Locale.ROOT))
            }
            // Only allowedCountries decides the result; the additionalCountries check above has no
            // effect.
            isLocationValid = remoteConfig.allowedCountries().contains(address.countryCode.uppercase(Locale.ROOT))
            Timber.tag(LogTags.of(this))
                .i("--isValidLocation(), countryCode - ${address.countryCode}, isValid - $isLocationValid")
        } else {
            var countryIso: String? = null
            // With no address, the SIM country is preferred and the network country is used when
            // the SIM country is empty.
            try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).run {
                    if (!simCountryIso.isNullOrEmpty()) {
                        Timber.tag(LogTags.of(this@LocationStatusProviderImpl)).i("detectSimCountry: $simCountryIso")
                        countryIso = simCountryIso
                    } else {
                        Timber.tag(LogTags.of(this@LocationStatusProviderImpl)).i("detectNetworkCountry: $networkCountryIso")
                        countryIso = networkCountryIso
                    }
                }
            } catch (e: Exception) {
                Timber.tag(LogTags.of(this)).e(e)
            }
            // When no country is known, the location counts as not valid.
            isLocationValid = countryIso?.let { isCountryAllowed(it) } ?: false
        }

        return ValueBox(isLocationValid)
    }

    fun isCountryAllowed(countryCode: String): Boolean =
        FeatureConfig.INSTANCE.allowedCountries().contains(
            countryCode.uppercase(Locale.ROOT)
        )


    fun logLocationAnalyticsEvent2(location: Location) {
        Timber.tag(LogTags.of(this))
            .i("--logLocationAnalyticsEvent(), location - ${location.latitude}, ${location.longitude}")
        analytics.send(AnalyticsEvent.Location2(location.latitude, location.longitude))
    }

    companion object {
        private const val TAG = "LocationStatusProvImpl"
    }
}
