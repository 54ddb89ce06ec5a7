package unnamed

/** The lobby's geolocation state: RETRY shows the info bar asking to allow the location, SUCCESS removes it. */
enum class GeoComplyStatusViewState {
    RETRY,
    SUCCESS,
}
