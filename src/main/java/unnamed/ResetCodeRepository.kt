package unnamed

/** Where the forgot-password screen asks for a reset code by phone, on the brands that sign in by phone. */
class ResetCodeRepository(val api: AuthDataSource)
