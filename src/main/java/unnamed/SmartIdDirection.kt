/*
 * Navigation direction for the to_smartid action that carries a FlowMode under the key "mode";
 * equality and hashing use only the mode.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import java.io.Serializable

class SmartIdDirection(val mode: FlowMode) : NavDirections {

    override val actionId: Int = R.id.to_smartid

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The check is on the FlowMode class, not on the value, so every call takes the same
        // branch; Parcelable wins over Serializable when both apply.
        when {
            Parcelable::class.java.isAssignableFrom(FlowMode::class.java) -> {
                bundle.putParcelable("mode", mode as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(FlowMode::class.java) -> {
                bundle.putSerializable("mode", mode as Serializable)
            }
            else -> {
                // When neither applies, the error is reported and an empty bundle with no mode is
                // returned.
                ErrorReporter.fail(
                    FlowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
                return bundle
            }
        }
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is SmartIdDirection -> return false
            mode != other.mode -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String {
        return "ToSmartid(mode=$mode)"
    }
}
