/*
 * Holds the navigation arguments for a terms screen, a TermsMode and a showBack flag, and writes
 * them to and reads them from a Bundle under the keys "mode" and "showBack".
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.auth.TermsMode
import java.io.Serializable
import androidx.navigation.NavArgs

data class TermsMainFragmentArgs(
  val mode: TermsMode,
  val showBack: Boolean
) : NavArgs {
  /**
   * Stores mode with putParcelable or putSerializable, depending on which one TermsMode
   * implements. If it implements neither, it reports through ErrorReporter.fail and returns null.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle? {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(TermsMode::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TermsMode::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    } else {
      ErrorReporter.fail("${TermsMode::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
      return null
    }

    result.putBoolean("showBack", this.showBack)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("BANNED_CAST_TO_NOT_NULL")
    public fun fromBundle(bundle: Bundle): TermsMainFragmentArgs? {
      // Sets this class's loader on the bundle so that the stored mode value can be unmarshalled.
      bundle.setClassLoader(TermsMainFragmentArgs::class.java.classLoader)
      val __mode : TermsMode?
      if (bundle.containsKey("mode")) {
        if (!Parcelable::class.java.isAssignableFrom(TermsMode::class.java) && !Serializable::class.java.isAssignableFrom(TermsMode::class.java)) {
            ErrorReporter.fail("${TermsMode::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
            return null
        }
        // A stored null counts as a failure, the same as a missing key.
        __mode = bundle.get("mode") as TermsMode?
        if (__mode == null) {
            ErrorReporter.fail("Argument \"mode\" is marked as non-null but was passed a null value.")
            return null
        }
      } else {
        ErrorReporter.fail("Required argument \"mode\" is missing and does not have an android:defaultValue")
        return null
      }
      val __showBack : Boolean
      // Both keys are required, and neither has a default, so a missing key reports an error and
      // returns null.
      if (bundle.containsKey("showBack")) {
        __showBack = bundle.getBoolean("showBack")
      } else {
        ErrorReporter.fail("Required argument \"showBack\" is missing and does not have an android:defaultValue")
        return null
      }
      return TermsMainFragmentArgs(__mode, __showBack)
    }
  }
}
