package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelvevan.app.screens.auth.register.unsuccessful.RegistrationUnsuccessfulFragment
import java.io.Serializable

/**
 * Navigation arguments of the refused registration's screen (RegistrationUnsuccessfulFragment):
 * the refusal's [Payload], whose defaults stand when the screen is opened with an empty bundle
 * (as the credentials step opens it).
 */
data class RegistrationUnsuccessfulArgs(val payload: Payload = Payload()) : NavArgs {

    /** The refusal's message code (1 to 3, else the general message) and whether back is hidden. */
    data class Payload(
        val code: Int = RegistrationUnsuccessfulFragment.defaultCode,
        val hideBack: Boolean = false,
    ) : Serializable

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): RegistrationUnsuccessfulArgs =
            RegistrationUnsuccessfulArgs(bundle.getSerializable("payload") as? Payload ?: Payload())
    }
}
