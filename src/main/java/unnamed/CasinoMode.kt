package unnamed

/** Which casino the lobby shows: the standard games or the live casino. */
enum class CasinoMode {
    Standard,
    Live,
}
