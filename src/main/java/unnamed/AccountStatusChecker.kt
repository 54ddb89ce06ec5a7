package unnamed

/** Reads from the signed-in player's status what the sign-in must show next (LoginViewModel2). */
class AccountStatusChecker {

    class Status(val contractUpdateRequired: Boolean)

    /** A new gambling contract is due when the player's status (as loaded or mapped) says so. */
    fun check(user: HeldValue): Status = Status(
        when (user) {
            is UserStatus -> user.newContractRequired
            is UserStatusDto -> user.newContractRequired
            else -> false
        }
    )
}
