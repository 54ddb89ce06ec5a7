package unnamed

/** Where the app is in its process lifecycle: just started or paused, shown, or in the background. */
enum class Phase { IDLE, FOREGROUND, BACKGROUND }
