/*
 * Carries one required PinViewState navigation argument and converts it to and from a Bundle under
 * the key "viewState". toBundle chooses putParcelable or putSerializable by checking which
 * interface PinViewState implements, and fromBundle runs the same check before reading, so both
 * directions agree on the storage form. A missing, null or unstorable value throws instead of
 * producing an args object.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.pin.PinViewState
import java.io.Serializable
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs

data class PinFragmentArgs(
    val viewState: PinViewState,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PinViewState::class.java)) {
            result.putParcelable("viewState", this.viewState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinViewState::class.java)) {
            result.putSerializable("viewState", this.viewState as Serializable)
        } else {
            throw UnsupportedOperationException("${PinViewState::class.java.name} must implement Parcelable or " +
                      "Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinFragmentArgs {
            // Uses this class's loader so that reading the stored value back can resolve
            // PinViewState's class.
            bundle.classLoader = PinFragmentArgs::class
                .java.classLoader
            val __viewState : PinViewState?
            if (bundle.containsKey("viewState")) {
                if (Parcelable::class.java.isAssignableFrom(PinViewState::class.java) ||
                    Serializable::class.java.isAssignableFrom(PinViewState::class.java)) {
                    __viewState = bundle.get("viewState") as PinViewState?
                } else {
                    throw UnsupportedOperationException("${PinViewState::class.java.name} must implement " +
                              "Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, since viewState is non-null.
                if (__viewState == null) {
                    throw IllegalArgumentException("Argument \"viewState\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"viewState\" is missing and does not have an android:defaultValue")
            }
            return PinFragmentArgs(__viewState)
        }
    }
}
