/*
 * Rebuilds SmartidFragmentArgs from a Bundle, requiring a non-null FlowMode stored under the key
 * "mode"; each failure throws.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import java.io.Serializable
import androidx.navigation.NavArgs

public data class SmartidFragmentArgs(
  @get:JvmName("getMode")
  public val mode: FlowMode,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SmartidFragmentArgs {
      // Setting the class loader first lets the bundle unparcel FlowMode values with the app's
      // classes.
      bundle.classLoader = SmartidFragmentArgs::class.java.classLoader
      val __mode : FlowMode?
      if (bundle.containsKey("mode")) {
        // Java enums are Serializable, so an enum FlowMode passes this check.
        if (Parcelable::class.java.isAssignableFrom(FlowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(FlowMode::class.java)) {
          __mode = bundle.get("mode") as FlowMode?
        } else {
          throw UnsupportedOperationException(FlowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null fails as well, with a different message from the one for a
        // missing key.
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      return SmartidFragmentArgs(__mode)
    }
  }
}
