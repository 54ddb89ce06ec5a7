package unnamed

/** The products of the lobby's bottom menu; the selected one fills the lobby. */
enum class NavigationPage {
    Sports,
    LiveSports,
    Casino,
    LiveCasino,
}
