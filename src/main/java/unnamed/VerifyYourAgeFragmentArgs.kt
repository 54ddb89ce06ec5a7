package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The age check's arguments (VerifyYourAgeFragment): the game that asked for it, under "gameId". */
data class VerifyYourAgeFragmentArgs(val gameId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyYourAgeFragmentArgs {
            bundle.classLoader = VerifyYourAgeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("gameId")) throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            return VerifyYourAgeFragmentArgs(bundle.getLong("gameId"))
        }
    }
}
