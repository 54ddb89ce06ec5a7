/*
 * Reports whether the device can supply a usable location and publishes each outcome. Requirements
 * (Play services, a granted location permission, the location setting) are gathered on the default
 * dispatcher and cached in fallbackFlow. Results go to statusFlow, which replays the latest one to
 * new collectors. checkLocationStatus adds a fresh high-accuracy fix, while startLocationCheck and
 * getLocationStatus judge by requirements alone. validateLocation maps a Location to true, false,
 * or null when mocked, using a geocoded country or else the SIM or network country.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.Priority
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

class LocationStatusProviderImpl(
    val locationManager: LocationManager,
    val fusedClient: FusedLocationProviderClient,
    val geocoder: Geocoder,
    context: Application,
    val analytics: EventSink2,
) : LocationStatusSource, LocationRequirementsSource {
    /**
     * The Application is kept as a Context for the Play services, permission and telephony
     * lookups.
     */
    val context: Context = context

    /**
     * With SupervisorJob, a failing child does not cancel the scope; requirementsFlow is the only
     * code that launches on it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * With replay = 1, a new collector immediately receives the last result; nothing is replayed
     * until a check has emitted.
     */
    val statusFlow = MutableSharedFlow<LocationCheckResult>(replay = 1)
    /**
     * Holds null until requirements are first gathered.
     */
    val fallbackFlow = MutableStateFlow<LocationCheckResult.CheckRequirements?>(null)

    val jobHandle = AppCoroutineScope(0)
    private var checkJob: Job? = null

    override fun observeStatus(): SharedFlow<LocationCheckResult> = statusFlow

    suspend fun requestCurrentLocation(): ValueBox<Boolean?> {
        return suspendCancellableCoroutine { continuation ->
            Timber.tag(TAG).i("isLocationValid() start $continuation")

            // Asks for a fine, high-accuracy fix and waits up to 60_000 ms; max update age 0
            // accepts no cached location.
            val request = CurrentLocationRequest.Builder()
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .setGranularity(Granularity.GRANULARITY_FINE)
                .setDurationMillis(60_000)
                .setMaxUpdateAgeMillis(0)
                .build()
            // The listener runs on success or failure and receives this provider and the
            // continuation to resume.
            fusedClient.getCurrentLocation(request, null)
                .addOnCompleteListener(LocationCompleteListener<Location>(this, continuation))
        }
    }

    override fun startLocationCheck() {
        // Any earlier check still running is cancelled before the new one starts.
        checkJob?.cancel()
        checkJob = jobHandle.launch {
            val requirements = gatherRequirements(true)
            fallbackFlow.value = requirements
            getLocationStatus(requirements)
        }

    }

    /**
     * Judges by requirements alone, without fetching a location. If they are met the result is
     * Valid, otherwise Invalid(checked, false, false). Passing null makes it gather the
     * requirements itself.
     */
    suspend fun getLocationStatus(requirements: LocationCheckResult.CheckRequirements?): LocationCheckResult =
        this.statusFlow.run {
            val checked = requirements ?: gatherRequirements(true)
            val isValidLocation: Boolean? = if (checked.allRequirementsMet) {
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
            emit(result)
            return result
        }

    /**
     * The full check: the requirements, then a fresh location that is neither mocked nor outside
     * the brand's countries. A mocked location is not verified.
     */
    override suspend fun checkLocationStatus(): LocationCheckResult = withContext(Dispatchers.Default) {
        // The requirements are gathered fresh on every call and cached, even when the location
        // step later fails.
        val requirements = gatherRequirements(true)
        fallbackFlow.value = requirements
        if (!requirements.allRequirementsMet) {
            LocationCheckResult.Invalid(requirements, false, false)
        } else {
            // Reached only when allRequirementsMet is true. A true location result gives Valid,
            // false gives Invalid with the second flag true, and null gives Invalid with both
            // flags false. validateLocation returns null for a mocked location.
            when (requestCurrentLocation().value) {
                true -> LocationCheckResult.Valid
                false -> LocationCheckResult.Invalid(requirements, true, false)
                null -> LocationCheckResult.Invalid(requirements, false, false)
            }
        }.also { statusFlow.emit(it) }
    }

    /** Play services, a location permission and the location setting, as the device has them now. */
    override suspend fun gatherRequirements(includeGeo: Boolean): LocationCheckResult.CheckRequirements =
        withContext(Dispatchers.Default) {
            // The permission counts as granted if either fine or coarse location is granted, so
            // coarse-only still yields true.
            LocationCheckResult.CheckRequirements(
                playServicesAvailable = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS,
                permissionGranted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED },
                locationEnabled = LocationManagerCompat.isLocationEnabled(locationManager),
            )
        }

    /**
     * Returns fallbackFlow at once; if recheckIfNull is set and nothing is cached, a gather runs
     * on scope and its result arrives later through the flow.
     */
    override fun requirementsFlow(recheckIfNull: Boolean): StateFlow<LocationCheckResult.CheckRequirements?> = fallbackFlow.also { flow ->
        if (recheckIfNull && flow.value == null) {
            scope.launch { flow.value = gatherRequirements(true) }
        }
    }

    /**
     * Replaces the cached requirements but emits nothing to statusFlow.
     */
    override suspend fun refresh() {
        fallbackFlow.value = gatherRequirements(true)
    }

    fun validateLocation(location: Location): ValueBox<Boolean?> {
        Timber.tag(TAG).i("--isValidLocation(), isMocked - ${location.isFromMockProvider}")
        // Location.isMock exists from API 31 (S); older releases use isFromMockProvider.
        val isMocked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else location.isFromMockProvider
        // A mocked location returns null, not false, and skips geocoding.
        if (isMocked) return ValueBox(null)

        // getFromLocation blocks and asks for at most one result. No geocoder backend, or any
        // exception from the lookup, leaves the address null, so the telephony fallback runs.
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
        Timber.e("checkAddressIsValid address for checking for allowed country $address")
        val isLocationValid: Boolean
        if (address != null) {
            // Locale.ROOT keeps the case mapping locale-independent, so a code "gb" becomes "GB".
            val countryCode = address.countryCode?.uppercase(Locale.ROOT)
            // A country in allowedCountries or in additionalCountries makes the location valid; an
            // address without a country code does not.
            isLocationValid = if (countryCode == null) {
                false
            } else if (!remoteConfig.allowedCountries().contains(countryCode)) {
                remoteConfig.additionalCountries().contains(countryCode)
            } else {
                true
            }
            Timber.tag(TAG)
                .i("--isValidLocation(), countryCode - ${address.countryCode}, isValid - $isLocationValid")
        } else {
            // With no address, the SIM country is used if non-empty, else the network country; a
            // TelephonyManager failure is logged and leaves countryIso null, which gives false.
            var countryIso: String? = null
            try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).run {
                    if (!simCountryIso.isNullOrEmpty()) {
                        Timber.tag(TAG).i("detectSimCountry: $simCountryIso")
                        countryIso = simCountryIso
                    } else {
                        Timber.tag(TAG).i("detectNetworkCountry: $networkCountryIso")
                        countryIso = networkCountryIso
                    }
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e)
            }
            // This path checks only allowedCountries, through isCountryAllowed;
            // additionalCountries is consulted only for a geocoded address.
            isLocationValid = countryIso?.let { isCountryAllowed(it) } ?: false
        }

        return ValueBox(isLocationValid)
    }

    /**
     * Membership test against allowedCountries after uppercasing with Locale.ROOT.
     */
    fun isCountryAllowed(countryCode: String): Boolean =
        FeatureConfig.INSTANCE.allowedCountries().contains(
            countryCode.uppercase(Locale.ROOT)
        )


    /**
     * Sends the raw latitude and longitude to the analytics sink.
     */
    fun logLocationAnalyticsEvent(location: Location) {
        Timber.tag(TAG)
            .i("--logLocationAnalyticsEvent(), location - ${location.latitude}, ${location.longitude}")
        analytics.send(AnalyticsEvent.Location(location.latitude, location.longitude))
    }

    companion object {
        private const val TAG = "LocationStatusProvImpl"
    }
}
