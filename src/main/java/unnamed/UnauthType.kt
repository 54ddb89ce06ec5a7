package unnamed

/**
 * Why a request of the lobby was refused; the lobby's info bar picks its message by the ordinal
 * (see [LobbyActivityBase.showUnauthorizedBar]): no connection, unauthorized, none, location off.
 */
enum class UnauthType {
    NO_CONNECTION,
    UNAUTHORIZED,
    NONE,
    LOCATION_DISABLED,
}
