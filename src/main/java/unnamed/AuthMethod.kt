package unnamed

/** The quick-login credential whose biometric unlock [BiometricAuth.statusFor] looks up. */
enum class AuthMethod { PIN }
