/*
 * Koin definition functions for the location, address and Places services. Koin invokes each one
 * with the resolving scope and the caller's parameters, and it returns a new instance. Most build
 * their type with no dependencies. Geocoder and the Places client take the Android context from
 * the scope, LocationStatusProviderImpl resolves four definitions plus the Application, and
 * PostalCodeValidator reads its pattern from FeatureFlags when it is built. No invoke reads its
 * parameters, and the kind or flag a factory keeps does not change what it builds.
 */
package unnamed

import android.location.Geocoder
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * The definitions ServiceRegistrationModule registers, one class each as the module names them;
 * the second argument some take is passed through as given.
 */

class GeocoderFactory(val kind: Int) : (Scope, ParametersHolder) -> Geocoder {
    /**
     * Geocoder needs a Context. Koin's androidContext() throws when startKoin was given none, so
     * this definition only works after the context is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Geocoder = Geocoder(scope.androidContext())
}

class LocationSettingsCheckerFactory(val kind: Int) : (Scope, ParametersHolder) -> LocationSettingsChecker {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationSettingsChecker = LocationSettingsChecker()
}

/** The device's location check over the location manager, fused client and geocoder registered beside it. */
class LocationStatusProviderFactory(val kind: Int) : (Scope, ParametersHolder) -> LocationStatusProviderImpl {
    /**
     * Koin resolves the four get() calls by their expected type in constructor order, so each
     * needs one matching definition. The fourth argument is the Application itself, not a plain
     * Context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LocationStatusProviderImpl =
        LocationStatusProviderImpl(scope.get(), scope.get(), scope.get(), scope.androidApplication(), scope.get())
}

class GeocodingServiceFactory(val kind: Int, val flag: Byte) : (Scope, ParametersHolder) -> GeocodingService {
    override fun invoke(scope: Scope, params: ParametersHolder): GeocodingService = GeocodingService()
}

class LocationRequestBuilderFactory(val kind: Int) : (Scope, ParametersHolder) -> LocationRequestBuilder {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationRequestBuilder = LocationRequestBuilder()
}

class DeviceLocationSourceFactory(val kind: Int) : (Scope, ParametersHolder) -> DeviceLocationSource {
    override fun invoke(scope: Scope, params: ParametersHolder): DeviceLocationSource = DeviceLocationSource()
}

class AddressSearchRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> AddressSearchRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): AddressSearchRepository = AddressSearchRepository()
}

class UserLocationRepositoryFactory(val kind: Int) : (Scope, ParametersHolder) -> UserLocationRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): UserLocationRepository = UserLocationRepository()
}

class VenueLocatorFactory(val kind: Int) : (Scope, ParametersHolder) -> VenueLocator {
    override fun invoke(scope: Scope, params: ParametersHolder): VenueLocator = VenueLocator()
}

class LocationAnalyticsFactory(val kind: Int, val flag: Byte) : (Scope, ParametersHolder) -> LocationAnalytics {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationAnalytics = LocationAnalytics()
}

class DistanceFormatterFactory(val kind: Int) : (Scope, ParametersHolder) -> DistanceFormatter {
    override fun invoke(scope: Scope, params: ParametersHolder): DistanceFormatter = DistanceFormatter()
}

class GeofenceCheckerFactory(val kind: Int) : (Scope, ParametersHolder) -> GeofenceChecker {
    override fun invoke(scope: Scope, params: ParametersHolder): GeofenceChecker = GeofenceChecker()
}

/**
 * One object implements both LocationSessionReader and LocationSessionWriter. Readers and writers
 * share state only when they resolve the same instance.
 */
class LocationSessionStoreFactory(val kind: Int) : (Scope, ParametersHolder) -> LocationSessionStoreImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationSessionStoreImpl = LocationSessionStoreImpl()
}

class LocationUpdateSchedulerFactory(val kind: Int, val flag: Byte) : (Scope, ParametersHolder) -> LocationUpdateScheduler {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationUpdateScheduler = LocationUpdateScheduler()
}

class TimeZoneResolverFactory(val kind: Int) : (Scope, ParametersHolder) -> TimeZoneResolver {
    override fun invoke(scope: Scope, params: ParametersHolder): TimeZoneResolver = TimeZoneResolver()
}

class PostalCodeValidatorFactory(val kind: Int, val flag: Byte) : (Scope, ParametersHolder) -> PostalCodeValidator {
    /**
     * The pattern is read from FeatureFlags when Koin builds the validator, so FeatureFlags must
     * be resolvable from this scope at that moment.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PostalCodeValidator =
        PostalCodeValidator(scope.get<FeatureFlags>().postalCodePattern())
}

class MapCameraControllerFactory(val kind: Int) : (Scope, ParametersHolder) -> MapCameraController {
    override fun invoke(scope: Scope, params: ParametersHolder): MapCameraController = MapCameraController()
}

/**
 * The Places client, over the Places SDK initialised as the view models that take the client
 * initialise it: they are handed the client before their own init runs.
 */
class PlacesClientFactory(val kind: Int) : (Scope, ParametersHolder) -> PlacesClient {
    override fun invoke(scope: Scope, params: ParametersHolder): PlacesClient {
        // Initialisation has to come before createClient, which throws IllegalStateException when
        // the Places SDK was never initialised. Every invoke repeats it.
        Places.initializeWithNewPlacesApiEnabled(scope.androidContext(), "DEFAULT_API_KEY")
        return Places.createClient(scope.androidContext())
    }
}
