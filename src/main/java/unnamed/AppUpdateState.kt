/*
 * Represents two update outcomes, an update being available and the app version being below the
 * minimum; each carries a parcelable url.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AppUpdateState : Parcelable {
    abstract val url: String

    @Parcelize
    data class UpdateAvailable(
        override val url: String
    ) : AppUpdateState()

    @Parcelize
    data class LowerThanMin(
        override val url: String
    ) : AppUpdateState()
}
