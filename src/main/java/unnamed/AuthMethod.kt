package unnamed

/** The quick-login credential (login data saved with biometrics, or the PIN) whose biometric unlock [BiometricAuth.statusFor] looks up. */
enum class AuthMethod { LOGIN_AND_PASSWORD, PIN }

/** The account settings' name of [AuthMethod]. */
typealias CredentialType = AuthMethod
