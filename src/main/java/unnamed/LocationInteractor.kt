package unnamed

/** The location status screen's way to the device's location requirements as they change. */
class LocationInteractor(val locationRepository: LocationRequirementsSource)
