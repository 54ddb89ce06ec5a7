package unnamed

/** Where the lobby is asked to go from outside its screens: intents, deep links and pushes. */
sealed interface NavigationEvent {
    /** The lobby's destinations that an intent extra or a deep link names. */
    sealed interface PaymentEvents : NavigationEvent {
        data class RegistrationCallbackLink(val link: String) : PaymentEvents
        data object DepositPending : PaymentEvents
        data object BetHistory : PaymentEvents
        data object Withdrawal : PaymentEvents
        data class SportRedirect(val path: String) : PaymentEvents
        data object Lobby : PaymentEvents
        data object Deposit : PaymentEvents
        data object Casino : PaymentEvents
        data object LiveCasino : PaymentEvents
        data object Promo : PaymentEvents
        data object VipClub : PaymentEvents
        data class Url(val url: String) : PaymentEvents
        data class EmailVerification(val link: String) : PaymentEvents
    }
}
