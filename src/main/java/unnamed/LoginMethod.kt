package unnamed

/** How the brand lets a returning player log in quickly. */
enum class LoginMethod {
    PASSWORD,
    PIN,
    BIOMETRICS,
}
