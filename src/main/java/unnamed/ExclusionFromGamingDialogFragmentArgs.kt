package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelvevan.app.screens.auth.responsiblegaming.ExclusionFromGamingDialogViewModel

/** Navigation arguments of the exclusion notice; without a "type" the notice is the self-exclusion one. */
data class ExclusionFromGamingDialogFragmentArgs(
    val type: ExclusionFromGamingDialogViewModel.Type = ExclusionFromGamingDialogViewModel.Type.SELF_EXCLUDED,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExclusionFromGamingDialogFragmentArgs =
            (bundle.getSerializable("type") as ExclusionFromGamingDialogViewModel.Type?)
                ?.let { ExclusionFromGamingDialogFragmentArgs(it) } ?: ExclusionFromGamingDialogFragmentArgs()
    }
}
