package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.pin.PinViewState
import java.io.Serializable

data class ToCreatePin(
    val viewState: PinViewState
) : NavDirections {
    override fun getActionId() = R.id.to_create_pin

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth", "ReturnCount")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PinViewState::class.java)) {
            result.putParcelable("viewState", this.viewState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinViewState::class.java)) {
            result.putSerializable("viewState", this.viewState as Serializable)
        } else {
            // Neither interface applies, so the arguments cannot be put in a Bundle and building
            // them fails.
            throw UnsupportedOperationException(
                "${PinViewState::class.java.name} must implement Parcelable or" +
                    " Serializable or must be an Enum."
            )
        }
        return result
    }
}
