/*
 * Navigation directions to the PIN screen that carry one PinViewState under the key viewState. The
 * action id is fixed, and the argument bundle is rebuilt on every read.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.pin.PinViewState
import java.io.Serializable

internal data class ToPinFragment(val viewState: PinViewState) : NavDirections {
    override val actionId: Int get() = R.id.toPinFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as a
        // parcelable.
        if (Parcelable::class.java.isAssignableFrom(PinViewState::class.java)) {
            result.putParcelable("viewState", viewState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinViewState::class.java)) {
            result.putSerializable("viewState", viewState as Serializable)
        } else {
            // Without either interface the error is reported and no arguments are passed.
            ErrorReporter.report("${PinViewState::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }
}
