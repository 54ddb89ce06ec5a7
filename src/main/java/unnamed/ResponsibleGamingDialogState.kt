/*
 * Holds title and description string resource ids and a showMyLimitsText flag.
 */
package unnamed

import androidx.annotation.StringRes

data class ResponsibleGamingDialogState(
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int,
    val showMyLimitsText: Boolean
)
