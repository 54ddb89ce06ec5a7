package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the app goes once the player has signed in through the auth sheets; it travels in the
 * sheets' arguments ("auth_destination") and in the lobby's auth state.
 */
sealed class AuthDestination : Parcelable {
    /** Nothing more: the sheet closes (also what a consumed destination becomes). */
    @Parcelize
    data object None : AuthDestination()

    @Parcelize
    data object Home : AuthDestination()

    @Parcelize
    data object Main : AuthDestination()

    @Parcelize
    data object Login : AuthDestination()

    /** The casino game the player chose before signing in; it opens once signed in. */
    @Parcelize
    data class Game(val gameForUrl: Long) : AuthDestination()
}
