package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import java.io.Serializable

data class DynamicRegistrationFragmentArgs(
    val flowMode: DynamicFlowMode = DynamicFlowMode.REGISTRATION
) : tv6 {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DynamicRegistrationFragmentArgs {
            var dynamicFlowMode: DynamicFlowMode
            // A missing key falls back to REGISTRATION, the same as the constructor default.
            if (BundleArgs.hasArgument(bundle, "flowMode", DynamicRegistrationFragmentArgs::class.java)) {
                // DynamicFlowMode is a fixed class, so this check gives the same result on every
                // call.
                if (Parcelable::class.java.isAssignableFrom(DynamicFlowMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        DynamicFlowMode::class.java
                    )) {
                    // A key that is present but holds null is rejected, not defaulted.
                    dynamicFlowMode = bundle["flowMode"] as DynamicFlowMode?
                        ?: NullArgumentError.raise("Argument \"flowMode\" is marked as non-null but was passed a null value.")
                } else {
                    UnsupportedTypeError.raise(DynamicFlowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                dynamicFlowMode = DynamicFlowMode.REGISTRATION
            }
            return DynamicRegistrationFragmentArgs(dynamicFlowMode)
        }
    }
}
