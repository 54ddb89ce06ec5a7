/*
 * Declares a navigation contract: navigate and replace take a Destination, and state exposes the
 * current destination as a StateFlow alongside currentDestination. Destinations form a closed set
 * of objects and of data classes carrying a token, link or path.
 */
package unnamed

sealed interface PaymentEvents {
    fun navigate(destination: Destination)
    fun replace(destination: Destination)
    val state: kotlinx.coroutines.flow.StateFlow<Destination>
    val currentDestination: Destination

    sealed interface Destination {
        /**
         * Equality and hashCode still include the token; only the text form hides it.
         */
        data class EmailVerification(val token: String) : Destination {
            // The token is left out of the text form.
            override fun toString(): String = "EmailVerification"
        }

        data class Url(val deepLink: String) : Destination

        data class SportRedirect(val path: String) : Destination

        data class CasinoRedirect(val path: String) : Destination

        data object Login : Destination
        data object Lobby : Destination
        data object ShowBetHistory : Destination
        data object Bonuses : Destination
        data class Promotions(val path: String) : Destination
        data object VipClub : Destination
        data object Deposit : Destination
        data object Withdrawal : Destination
        data object DepositSuccess : Destination
        data object Register : Destination
    }
}
