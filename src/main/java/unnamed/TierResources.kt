package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** What a VIP tier shows: its title, its icon and badge, and its level-up text (AppHelpers.getTierResources). */
data class TierResources(
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val badgeRes: Int,
    @StringRes val levelUpTextRes: Int,
)
