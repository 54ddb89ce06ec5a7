package unnamed

/*
 * Types ServiceRegistrationModule registers that nothing in the program reads or calls: each is
 * only the type its definition builds, bound to the types the module names.
 */

class LocationSettingsChecker

class GeocodingService

class LocationRequestBuilder

class DeviceLocationSource

class AddressSearchRepository

class UserLocationRepository

class VenueLocator

class LocationAnalytics

class DistanceFormatter

class GeofenceChecker

interface LocationSessionReader

interface LocationSessionWriter

class LocationSessionStoreImpl : LocationSessionReader, LocationSessionWriter

class LocationUpdateScheduler

class TimeZoneResolver

class MapCameraController
