/*
 * Turns the can-play status into the exclusion dialog's single "type" argument, which
 * ExclusionFromGamingDialogFragmentArgs.fromBundle reads back with getSerializable.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.auth.responsiblegaming.ExclusionFromGamingDialogViewModel
import com.pelvevan.domain.models.user.UserCanPlayStatus

/** To the exclusion notice for the player's can-play status: a regulatory exclusion, else the self-exclusion one. */
data class ExclusionFromGamingDirections(val userCanPlayStatus: UserCanPlayStatus) : NavDirections {
    override val actionId: Int get() = R.id.exclusionFromGamingDialogFragment

    /**
     * Built anew on each read; the enum goes into the bundle as a Serializable.
     */
    override val arguments: Bundle
        get() = bundleOf(
            "type" to if (userCanPlayStatus == UserCanPlayStatus.REGULATORY_EXCLUDED) {
                ExclusionFromGamingDialogViewModel.Type.REGULATORY_EXCLUDED
            } else {
                // Every status except REGULATORY_EXCLUDED lands here.
                ExclusionFromGamingDialogViewModel.Type.SELF_EXCLUDED
            }
        )
}
