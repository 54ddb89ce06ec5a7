/*
 * Holds navigation arguments with one flow mode, which defaults to REGISTRATION, and rebuilds them
 * from a Bundle in fromBundle.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import java.io.Serializable

data class DynamicRegistrationFragmentArgs(
    val flowMode: DynamicFlowMode = DynamicFlowMode.REGISTRATION
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DynamicRegistrationFragmentArgs {
            var dynamicFlowMode: DynamicFlowMode
            // When hasArgument reports no flowMode entry, REGISTRATION is used.
            if (BundleHelper.hasArgument(bundle, "flowMode", DynamicRegistrationFragmentArgs::class.java)) {
                // The check is on the class and not on the value, so it gives the same result on
                // every call. A DynamicFlowMode that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DynamicFlowMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        DynamicFlowMode::class.java
                    )) {
                    // A null entry throws IllegalArgumentException and does not fall back to the
                    // default. A value of another type throws ClassCastException from the cast.
                    dynamicFlowMode = bundle["flowMode"] as DynamicFlowMode?
                        ?: throw IllegalArgumentException("Argument \"flowMode\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(DynamicFlowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                dynamicFlowMode = DynamicFlowMode.REGISTRATION
            }
            return DynamicRegistrationFragmentArgs(dynamicFlowMode)
        }
    }
}
