package unnamed

/** The stored refresh token of the signed-in player. */
class TokenUseCase(val repository: SharedPrefsTokenStore)
