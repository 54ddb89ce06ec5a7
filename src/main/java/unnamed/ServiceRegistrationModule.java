package unnamed;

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
 * Registers location, geocoding and places services in the module, all under the root qualifier.
 */
public final class ServiceRegistrationModule implements Function1 {
   @Override
   public final Object invoke(Object arg) {
      ModuleDsl module = (ModuleDsl)arg;
      module.getClass();
      TitleHandler locationManagerFactory = new TitleHandler(0, (byte) 0);
      StringValue qualifier = KoinRootScope.rootQualifier;
      // Every definition below is a singleton except the request builder, which is a factory.
      DefinitionKind kind = DefinitionKind.Singleton;
      // No secondary types by default; the two multi-type bindings below add theirs afterwards.
      EmptyList noSecondaryTypes = EmptyList.INSTANCE;
      BeanDefinition definition0 = new BeanDefinition<>(qualifier, Reflection.a(LocationManager.class), null, locationManagerFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition0));

      FusedLocationClientFactory fusedLocationClientFactory = new FusedLocationClientFactory(0);
      BeanDefinition definition1 = new BeanDefinition<>(qualifier, Reflection.a(FusedLocationProviderClient.class), null, fusedLocationClientFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition1));

      GeocoderFactory geocoderFactory = new GeocoderFactory(0);
      BeanDefinition definition2 = new BeanDefinition<>(qualifier, Reflection.a(Geocoder.class), null, geocoderFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition2));

      LocationPermissionCheckerFactory permissionCheckerFactory = new LocationPermissionCheckerFactory(0, (byte) 0);
      BeanDefinition definition3 = new BeanDefinition<>(qualifier, Reflection.a(LocationPermissionChecker.class), null, permissionCheckerFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition3));

      LocationSettingsCheckerFactory settingsCheckerFactory = new LocationSettingsCheckerFactory(0);
      BeanDefinition definition4 = new BeanDefinition<>(qualifier, Reflection.a(LocationSettingsChecker.class), null, settingsCheckerFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition4));

      LocationStatusProviderFactory statusProviderFactory = new LocationStatusProviderFactory(0);
      SingleDefinitionWrapper single5 = DefinitionRegistrar.registerSingle(new BeanDefinition<>(qualifier, Reflection.a(LocationStatusProviderImpl.class), null, statusProviderFactory, kind, noSecondaryTypes), module);
      // One status provider instance is resolvable both as the status provider and as a content
      // source.
      Flows2.bind(new ModuleBinding<>(module, single5), new KClass[]{Reflection.a(LocationStatusProvider.class), Reflection.a(ContentSource.class)});

      GeocodingServiceFactory geocodingServiceFactory = new GeocodingServiceFactory(0, (byte) 0);
      BeanDefinition definition6 = new BeanDefinition<>(qualifier, Reflection.a(GeocodingService.class), null, geocodingServiceFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition6));

      LocationPreferencesFactory preferencesFactory = new LocationPreferencesFactory(0);
      BeanDefinition definition7 = new BeanDefinition<>(qualifier, Reflection.a(LocationPreferences.class), null, preferencesFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition7));

      LocationRequestBuilderFactory requestBuilderFactory = new LocationRequestBuilderFactory(0);
      // A factory definition gives a new request builder on every resolve instead of sharing one.
      DefinitionKind factoryKind = DefinitionKind.Factory;
      BeanDefinition definition8 = new BeanDefinition<>(qualifier, Reflection.a(LocationRequestBuilder.class), null, requestBuilderFactory, factoryKind, noSecondaryTypes);
      module.register(new FactoryDefinitionWrapper<>(definition8, 0));

      DeviceLocationSourceFactory deviceLocationSourceFactory = new DeviceLocationSourceFactory(0);
      BeanDefinition definition9 = new BeanDefinition<>(qualifier, Reflection.a(DeviceLocationSource.class), null, deviceLocationSourceFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition9));

      AddressSearchRepositoryFactory addressSearchRepositoryFactory = new AddressSearchRepositoryFactory(0);
      BeanDefinition definition10 = new BeanDefinition<>(qualifier, Reflection.a(AddressSearchRepository.class), null, addressSearchRepositoryFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition10));

      UserLocationRepositoryFactory userLocationRepositoryFactory = new UserLocationRepositoryFactory(0);
      BeanDefinition definition11 = new BeanDefinition<>(qualifier, Reflection.a(UserLocationRepository.class), null, userLocationRepositoryFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition11));

      VenueLocatorFactory venueLocatorFactory = new VenueLocatorFactory(0);
      BeanDefinition definition12 = new BeanDefinition<>(qualifier, Reflection.a(VenueLocator.class), null, venueLocatorFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition12));

      LocationAnalyticsFactory analyticsFactory = new LocationAnalyticsFactory(0, (byte) 0);
      BeanDefinition definition13 = new BeanDefinition<>(qualifier, Reflection.a(LocationAnalytics.class), null, analyticsFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition13));

      DistanceFormatterFactory distanceFormatterFactory = new DistanceFormatterFactory(0);
      BeanDefinition definition14 = new BeanDefinition<>(qualifier, Reflection.a(DistanceFormatter.class), null, distanceFormatterFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition14));

      GeofenceCheckerFactory geofenceCheckerFactory = new GeofenceCheckerFactory(0);
      BeanDefinition definition15 = new BeanDefinition<>(qualifier, Reflection.a(GeofenceChecker.class), null, geofenceCheckerFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition15));

      LocationSessionStoreFactory sessionStoreFactory = new LocationSessionStoreFactory(0);
      SingleDefinitionWrapper single16 = DefinitionRegistrar.registerSingle(new BeanDefinition<>(qualifier, Reflection.a(LocationSessionStoreImpl.class), null, sessionStoreFactory, kind, noSecondaryTypes), module);
      // The same session store instance serves as both reader and writer, so both see one state.
      Flows2.bind(new ModuleBinding<>(module, single16), new KClass[]{Reflection.a(LocationSessionReader.class), Reflection.a(LocationSessionWriter.class)});

      LocationUpdateSchedulerFactory updateSchedulerFactory = new LocationUpdateSchedulerFactory(0, (byte) 0);
      BeanDefinition definition17 = new BeanDefinition<>(qualifier, Reflection.a(LocationUpdateScheduler.class), null, updateSchedulerFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition17));

      TimeZoneResolverFactory timeZoneResolverFactory = new TimeZoneResolverFactory(0);
      BeanDefinition definition18 = new BeanDefinition<>(qualifier, Reflection.a(TimeZoneResolver.class), null, timeZoneResolverFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition18));

      PostalCodeValidatorFactory postalCodeValidatorFactory = new PostalCodeValidatorFactory(0, (byte) 0);
      BeanDefinition definition19 = new BeanDefinition<>(qualifier, Reflection.a(PostalCodeValidator.class), null, postalCodeValidatorFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition19));

      MapCameraControllerFactory mapCameraControllerFactory = new MapCameraControllerFactory(0);
      BeanDefinition definition20 = new BeanDefinition<>(qualifier, Reflection.a(MapCameraController.class), null, mapCameraControllerFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition20));

      PlacesClientFactory placesClientFactory = new PlacesClientFactory(0);
      BeanDefinition definition21 = new BeanDefinition<>(qualifier, Reflection.a(PlacesClient.class), null, placesClientFactory, kind, noSecondaryTypes);
      module.register(new SingleDefinitionWrapper<>(definition21));

      return Unit.INSTANCE;
   }
}
