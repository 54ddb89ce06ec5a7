package unnamed

import com.pelvevan.domain.models.user.UserValidatorStatus

/** Checks of the player's status. */
object UserStatusChecks {
    /** The validator found nothing wrong with the player's details. */
    @JvmStatic
    fun isValidated(status: UserValidatorStatus): Boolean = status == UserValidatorStatus.VERIFIED
}
