package unnamed

import com.pelvevan.domain.models.AppError

/**
 * Whether a player is signed in when the app starts: a stored refresh token buys a new session,
 * which the PIN or biometric lock then guards when one is set.
 */
class ValidateAuthUseCase(
    private val dataSource: AuthDataSource,
    private val tokenStore: SharedPrefsTokenStore,
    private val sessionRepository: SessionRepository,
) {
    enum class SecurityMode { None, Biometrics, PinRequired }

    enum class Result { Authenticated, Locked, Guest, Invalid, Expired }

    /** [refresh] renews the session with the stored refresh token; without one the player is a guest. */
    suspend fun execute(refresh: Boolean, mode: SecurityMode): Result {
        val token = tokenStore.fetch()
        if (token == null || token.token.isEmpty()) return Result.Guest
        if (!refresh) return if (mode == SecurityMode.None) Result.Authenticated else Result.Locked
        return try {
            dataSource.refreshAuthToken()
            sessionRepository.refreshAccount()
            if (mode == SecurityMode.None) Result.Authenticated else Result.Locked
        } catch (e: AppError.AuthError.MissingAuthToken) {
            Result.Invalid
        } catch (e: AppError.NetworkError) {
            // The server no longer knows the refresh token: the session has ended.
            if (e.code == 401) Result.Expired else throw e
        }
    }
}
