package unnamed

/** How the app is locked when it starts with a signed-in player. */
enum class LockType { NONE, BIOMETRICS, PIN }
