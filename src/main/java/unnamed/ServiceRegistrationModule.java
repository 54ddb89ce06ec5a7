/*
 * Fills a Koin module with the location, geocoding, address search and places services. For each
 * type it creates a factory lambda, wraps it in a BeanDefinition under the root scope qualifier,
 * and indexes it in the module. Every definition is a singleton except LocationRequestBuilder,
 * which is a factory. Two singletons are also bound to extra interface types, so one instance
 * answers lookups for several types. Koin resolves dependencies only when an instance is first
 * requested, so the order of these registrations does not limit what each factory may depend on.
 */
package unnamed;

import java.util.List;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import android.location.Geocoder;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.libraries.places.api.net.PlacesClient;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Used as a module definition block: invoke receives the Module to fill and returns Unit.
 */
public final class ServiceRegistrationModule implements Function1<Object, Unit> {
   @Override
   public final Unit invoke(Object arg) {
      Module module = (Module)arg;
      // Throws NullPointerException at once when the module argument is null, before any
      // definition is added.
      module.getClass();
      TitleHandler locationManagerFactory = new TitleHandler(0, (byte) 0);
      // Every definition here shares the root scope qualifier, so all of these instances live in
      // the root scope and none has a scoped variant.
      Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // Singleton kind, paired with SingleInstanceFactory, means Koin builds at most one instance
      // per application and returns that same instance on every later lookup.
      Kind kind = Kind.Singleton;
      // The shared empty list means no extra lookup types. Only the two definitions passed to
      // binds gain secondary types later.
      List noSecondaryTypes = EmptyList.INSTANCE;
      // The null third argument leaves the definition unqualified, so it is looked up by its class
      // alone. Another unqualified LocationManager definition loaded into the same application
      // would clash with it.
      BeanDefinition definition0 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LocationManager.class), null, locationManagerFactory, kind, noSecondaryTypes);
      // indexPrimaryType stores the instance factory under the primary type key of the definition;
      // without this call the definition could not be found by type.
      module.indexPrimaryType(new SingleInstanceFactory<>(definition0));

      // The blocks that follow repeat the same three steps for one type each. Only the factory
      // class and the registered type change, plus the kind in one case.
      ServiceFactory1 fusedLocationClientFactory = new ServiceFactory1(0);
      BeanDefinition definition1 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(FusedLocationProviderClient.class), null, fusedLocationClientFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition1));

      GeocoderFactory geocoderFactory = new GeocoderFactory(0);
      BeanDefinition definition2 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Geocoder.class), null, geocoderFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition2));

      LocationPermissionCheckerFactory permissionCheckerFactory = new LocationPermissionCheckerFactory(0, (byte) 0);
      BeanDefinition definition3 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LocationPermissionChecker.class), null, permissionCheckerFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition3));

      LocationSettingsCheckerFactory settingsCheckerFactory = new LocationSettingsCheckerFactory(0);
      BeanDefinition definition4 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LocationSettingsChecker.class), null, settingsCheckerFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition4));

      LocationStatusProviderFactory statusProviderFactory = new LocationStatusProviderFactory(0);
      // Unlike the other blocks, the instance factory comes from DefinitionFactory.createSingle
      // with the module. The returned value is kept because the next line wraps it to attach extra
      // types. The primary type here is the implementation class LocationStatusProviderImpl.
      SingleInstanceFactory single5 = DefinitionFactory.createSingle(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LocationStatusProviderImpl.class), null, statusProviderFactory, kind, noSecondaryTypes), module);
      // One status provider instance is resolvable both as the location status source and as the
      // location requirements source.
      DefinitionBindingKt.binds(new KoinDefinition<>(module, single5), new KClass[]{Reflection.getOrCreateKotlinClass(LocationStatusSource.class), Reflection.getOrCreateKotlinClass(LocationRequirementsSource.class)});

      GeocodingServiceFactory geocodingServiceFactory = new GeocodingServiceFactory(0, (byte) 0);
      BeanDefinition definition6 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(GeocodingService.class), null, geocodingServiceFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition6));

      LocationPreferencesFactory preferencesFactory = new LocationPreferencesFactory(0);
      BeanDefinition definition7 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LocationPreferences.class), null, preferencesFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition7));

      LocationRequestBuilderFactory requestBuilderFactory = new LocationRequestBuilderFactory(0);
      // Kind.Factory with FactoryInstanceFactory makes Koin call the builder factory on every
      // lookup, so each caller gets its own LocationRequestBuilder instead of a shared one.
      Kind factoryKind = Kind.Factory;
      BeanDefinition definition8 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LocationRequestBuilder.class), null, requestBuilderFactory, factoryKind, noSecondaryTypes);
      module.indexPrimaryType(new FactoryInstanceFactory<>(definition8));

      DeviceLocationSourceFactory deviceLocationSourceFactory = new DeviceLocationSourceFactory(0);
      BeanDefinition definition9 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(DeviceLocationSource.class), null, deviceLocationSourceFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition9));

      AddressSearchRepositoryFactory addressSearchRepositoryFactory = new AddressSearchRepositoryFactory(0);
      BeanDefinition definition10 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AddressSearchRepository.class), null, addressSearchRepositoryFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition10));

      UserLocationRepositoryFactory userLocationRepositoryFactory = new UserLocationRepositoryFactory(0);
      BeanDefinition definition11 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(UserLocationRepository.class), null, userLocationRepositoryFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition11));

      VenueLocatorFactory venueLocatorFactory = new VenueLocatorFactory(0);
      BeanDefinition definition12 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(VenueLocator.class), null, venueLocatorFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition12));

      LocationAnalyticsFactory analyticsFactory = new LocationAnalyticsFactory(0, (byte) 0);
      BeanDefinition definition13 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LocationAnalytics.class), null, analyticsFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition13));

      DistanceFormatterFactory distanceFormatterFactory = new DistanceFormatterFactory(0);
      BeanDefinition definition14 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(DistanceFormatter.class), null, distanceFormatterFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition14));

      GeofenceCheckerFactory geofenceCheckerFactory = new GeofenceCheckerFactory(0);
      BeanDefinition definition15 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(GeofenceChecker.class), null, geofenceCheckerFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition15));

      LocationSessionStoreFactory sessionStoreFactory = new LocationSessionStoreFactory(0);
      // Registered the same way as the status provider, with LocationSessionStoreImpl as the
      // primary type. The next line makes that one instance resolvable as both
      // LocationSessionReader and LocationSessionWriter, so reader and writer lookups share a
      // single store.
      SingleInstanceFactory single16 = DefinitionFactory.createSingle(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LocationSessionStoreImpl.class), null, sessionStoreFactory, kind, noSecondaryTypes), module);
      DefinitionBindingKt.binds(new KoinDefinition<>(module, single16), new KClass[]{Reflection.getOrCreateKotlinClass(LocationSessionReader.class), Reflection.getOrCreateKotlinClass(LocationSessionWriter.class)});

      LocationUpdateSchedulerFactory updateSchedulerFactory = new LocationUpdateSchedulerFactory(0, (byte) 0);
      BeanDefinition definition17 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LocationUpdateScheduler.class), null, updateSchedulerFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition17));

      TimeZoneResolverFactory timeZoneResolverFactory = new TimeZoneResolverFactory(0);
      BeanDefinition definition18 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(TimeZoneResolver.class), null, timeZoneResolverFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition18));

      PostalCodeValidatorFactory postalCodeValidatorFactory = new PostalCodeValidatorFactory(0, (byte) 0);
      BeanDefinition definition19 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(PostalCodeValidator.class), null, postalCodeValidatorFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition19));

      MapCameraControllerFactory mapCameraControllerFactory = new MapCameraControllerFactory(0);
      BeanDefinition definition20 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MapCameraController.class), null, mapCameraControllerFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition20));

      // Registered last, but as a singleton it is built only when first requested, not while this
      // block runs.
      PlacesClientFactory placesClientFactory = new PlacesClientFactory(0);
      BeanDefinition definition21 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(PlacesClient.class), null, placesClientFactory, kind, noSecondaryTypes);
      module.indexPrimaryType(new SingleInstanceFactory<>(definition21));

      // Returns Unit to satisfy the Function1 signature; the module itself is changed in place.
      return Unit.INSTANCE;
   }
}
