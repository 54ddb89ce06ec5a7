package unnamed

/** The stored refresh token (SharedPrefsTokenStore), registered by DependencyModule. */
abstract class TokenService : BaseHolder<RefreshTokenRequest>()
