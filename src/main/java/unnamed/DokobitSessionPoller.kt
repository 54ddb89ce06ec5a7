package unnamed

import com.pelvevan.domain.models.AppError
import kotlin.coroutines.cancellation.CancellationException

/**
 * Отвечает за polling сессии Dokobit.
 */
class DokobitSessionPoller(
    private val api: AuthDataSource,
    private val repository: AccountRepository,
    private val progressTracker: LoadingIndicator,
    private val durationSink: EventSink2,
    private val sessionEventLogger: StatusReporter,
) {

    /**
     * 1. Запрашиваем duration для сессии.
     * 2. Ждем пока сессия завершится.
     * 3. Ставим активность сессии в true.
     * 4. Загружаем статус игрока.
     * 5. Загружаем таймаут сессии.
     * 6. Передаем таймаут дальше и останавливаем индикатор прогресса.
     * 7. Сообщаем статус без причины исключения.
     * 8. В случае ошибок отключаем сессию, скрываем индикатор и возвращаем статус исходя из типа ошибки.
     */
    suspend fun pollSession(
        sessionId: String
    ): SessionStatus {
        // Each step runs only if the one before it returned normally; any throw skips the rest and
        // lands in the catch below.
        try {
            val duration = api.waitForDokobitResult(sessionId)
            api.setLastSyncTime(duration)

            // The session is marked active, then the player's status is reloaded.
            repository.updatePresenterState(true)
            repository.refreshUserStatus()

            val timeout = repository.fetchUserId()
            // The timeout goes to the sink before the indicator is stopped.
            durationSink.postSyncTime(timeout)
            progressTracker.onSuccess()

            sessionEventLogger.report(ExclusionReason.NONE)

            return SessionStatus.Success
        } catch (error: Throwable) {
            // Every failure leaves the session inactive and the indicator dismissed, whatever the
            // error type.
            repository.updatePresenterState(false)
            progressTracker.onFailure()

            // Only the three Dokobit error subtypes get their own status; coroutine cancellation is
            // rethrown, and anything else, including non-Dokobit errors, becomes OtherError.
            return when (error) {
                is AppError.DokobitError.Waiting -> SessionStatus.Waiting
                is AppError.DokobitError.Error -> SessionStatus.Error(error)
                is AppError.DokobitError.Canceled -> SessionStatus.Canceled
                is CancellationException -> throw error
                else -> SessionStatus.OtherError(error)
            }
        }
    }

    /**
     * Error keeps the typed Dokobit error, while OtherError keeps any Throwable.
     */
    sealed class SessionStatus {
        data object Canceled : SessionStatus()

        data object Waiting : SessionStatus()

        data object Success : SessionStatus()

        data class Error(
            val throwable: AppError.DokobitError.Error
        ) : SessionStatus()

        data class OtherError(
            val throwable: Throwable,
        ) : SessionStatus()
    }
}
