package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the reset link's screen (SetNewPasswordDeeplinkFragment): the link's token and user, and where it was opened from. */
data class DeeplinkArgs(
    val token: String,
    val userId: String,
    val isFromLogin: Boolean = false,
    val isFromLobby: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeeplinkArgs = DeeplinkArgs(
            bundle.getString("token").orEmpty(),
            bundle.getString("userId").orEmpty(),
            bundle.getBoolean("isFromLogin"),
            bundle.getBoolean("isFromLobby"),
        )
    }
}
