package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

/** Navigation arguments of the active-limits screen: the limits it lists, under the key "limits". */
data class ActiveLimitsFragmentArgs(val limits: Array<Parcelable>) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelableArray("limits", limits) }
}
