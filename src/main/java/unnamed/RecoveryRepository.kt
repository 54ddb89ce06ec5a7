package unnamed

/** Where the forgot-password screen asks for a password reset code by e-mail. */
class RecoveryRepository(val api: AuthDataSource)
