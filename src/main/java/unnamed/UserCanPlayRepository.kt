/*
 * Turns the player's account status into a one-value Flow of can-play status. REMOTE always
 * refreshes the account; any other policy reuses the cached userStatus and refreshes only when
 * that is null. The server's can_play integer is then mapped by toStatus.
 */
package unnamed

import com.pelvevan.domain.models.user.UserCanPlayStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Whether the signed-in player may play, from the player's status on the server. */
class UserCanPlayRepository(private val sessionRepository: SessionRepository) {

    data class CanPlay(val canPlay: UserCanPlayStatus)

    fun observe(policy: FetchPolicy): Flow<CanPlay> = flow {
        val status = when (policy) {
            FetchPolicy.REMOTE -> sessionRepository.refreshAccount()
            else -> sessionRepository.userStatus.value ?: sessionRepository.refreshAccount()
        }
        emit(CanPlay(toStatus(status.canPlay)))
    }

    companion object {
        /** The server's can_play code. */
        @JvmStatic
        fun toStatus(code: Int): UserCanPlayStatus = when (code) {
            // For example, code 2 gives SELF_EXCLUDED, and 7 or -1 gives UNKNOWN.
            1 -> UserCanPlayStatus.CAN_PLAY
            2 -> UserCanPlayStatus.SELF_EXCLUDED
            0 -> UserCanPlayStatus.CAN_NOT_PLAY
            else -> UserCanPlayStatus.UNKNOWN
        }
    }
}
