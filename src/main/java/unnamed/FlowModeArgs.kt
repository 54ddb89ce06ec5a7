/*
 * Navigation directions for the action to_MsignatureStateMachine, carrying one FlowMode under the
 * key "mode". arguments builds a new Bundle on each read.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import java.io.Serializable

data class FlowModeArgs(val mode: FlowMode) : NavDirections {

    override val actionId: Int = R.id.to_MsignatureStateMachine

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. The checks are made on the class, so if
        // FlowMode implements neither, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(FlowMode::class.java)) {
            result.putParcelable("mode", mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FlowMode::class.java)) {
            result.putSerializable("mode", mode as Serializable)
        } else {
            throw UnsupportedOperationException(FlowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String = "ToMsignature(mode=$mode)"
}
