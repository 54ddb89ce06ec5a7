/*
 * Navigation directions to the create-pin destination that carry a PinViewState in the arguments
 * bundle under the key viewState.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.pin.PinViewState
import java.io.Serializable

data class ToCreatePin(val viewState: PinViewState) : NavDirections {
    override val actionId: Int = R.id.to_create_pin_fragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            when {
                // The check is on the declared PinViewState class, not on the runtime object.
                // Parcelable is tried before Serializable, so a type that implements both is
                // stored as Parcelable.
                Parcelable::class.java.isAssignableFrom(PinViewState::class.java) -> {
                    bundle.putParcelable("viewState", viewState as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(PinViewState::class.java) -> {
                    bundle.putSerializable("viewState", viewState as Serializable)
                }
                else -> {
                    ErrorReporter.fail(
                        PinViewState::class.java.getName() +
                            " must implement Parcelable or Serializable or must " +
                            "be an Enum."
                    )
                }
            }
            return bundle
        }
}
