package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode

/**
 * The registration's additional-info step's arguments, as the code step puts them
 * (CodeFragmentDirections.toMobileIdAdditionalInfo): the code flow's mode.
 */
data class AdditionalInfoArgs(val mode: CodeMode) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdditionalInfoArgs =
            AdditionalInfoArgs(requireNotNull(BundleCompat.getParcelable(bundle, "mode", CodeMode::class.java)) { "Argument \"mode\" is missing" })
    }
}
