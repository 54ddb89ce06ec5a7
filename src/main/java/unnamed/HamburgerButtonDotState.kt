package unnamed

/** Whether the lobby's menu button shows its dot (something new in the main menu). */
enum class HamburgerButtonDotState {
    HIDDEN,
    VISIBLE,
}
