/*
 * Navigation arguments carrying an array of active limits, stored in a Bundle under
 * "activeLimits". fromBundle calls ArgumentErrors.fail on a missing key or a null array, and
 * returns null if that call returns.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.user.limits.ActiveLimitData
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs
import unnamed.ArgumentChecks2 as ArgumentErrors

/**
 * As a data class with an array property, equals and hashCode compare activeLimits by reference,
 * not by contents.
 */
data class LimitReaffirmationDialogArgs(val activeLimits: Array<ActiveLimitData>) : NavArgs {
    /** The limits under "activeLimits", the key [fromBundle] reads. */
    fun toBundle(): Bundle = Bundle().apply { putParcelableArray("activeLimits", activeLimits) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LimitReaffirmationDialogArgs? {
            // Set before reading so the ActiveLimitData parcelables can be unmarshalled with this
            // class loader.
            bundle.setClassLoader(LimitReaffirmationDialogArgs::class.java.getClassLoader())
            val array: Array<ActiveLimitData>?
            if (bundle.containsKey("activeLimits")) {
                val parcelableArray: Array<Parcelable?>? =
                    bundle.getParcelableArray("activeLimits")
                if (parcelableArray != null) {
                    // Copied one element at a time because the bundle yields a Parcelable array
                    // that cannot be cast as a whole; a null or foreign element makes the cast
                    // throw.
                    array = Array<ActiveLimitData>(parcelableArray.size) { index ->
                        parcelableArray[index] as ActiveLimitData
                    }
                } else {
                    array = null
                }
            } else {
                ArgumentErrors.fail("Required argument \"activeLimits\" is missing and does not have an android:defaultValue")
                return null
            }
            if (array != null) {
                return LimitReaffirmationDialogArgs(array)
            }
            ArgumentErrors.fail("Argument \"activeLimits\" is marked as non-null but was passed a null value.")
            return null
        }
    }
}
