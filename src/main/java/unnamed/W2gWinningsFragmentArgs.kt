/*
 * Holds the winnings amount a navigation destination needs and rebuilds it from a Bundle.
 * fromBundle throws IllegalArgumentException when the winningsAmount key is missing or holds null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

data class W2gWinningsFragmentArgs( val winningsAmount: BigDecimal): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): W2gWinningsFragmentArgs {
            // Setting the class loader first lets the bundle resolve its stored values with this
            // app's classes.
            bundle.classLoader = W2gWinningsFragmentArgs::class.java.classLoader
            val __winningsAmount : BigDecimal?
            if (bundle.containsKey("winningsAmount")) {
                // BigDecimal is Serializable, so this check always passes and the value is read
                // with get and cast.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) || Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    // A stored value of any other type fails this cast with ClassCastException.
                    __winningsAmount = bundle.get("winningsAmount") as BigDecimal?
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__winningsAmount == null) {
                    throw IllegalArgumentException("Argument \"winningsAmount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"winningsAmount\" is missing and does not have an android:defaultValue")
            }
            return W2gWinningsFragmentArgs(__winningsAmount)
        }
    }
}
