/*
 * Describes the navigation action that confirms registration, carrying a CodeMode packed into a
 * Bundle under "mode".
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import java.io.Serializable

public data class ToConfirmRegistrationArgs(
  @JvmField
  public val mode: CodeMode,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.toConfirmRegistration

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      // A new Bundle is built on each read; Parcelable is preferred over Serializable when
      // CodeMode is both.
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CodeMode::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CodeMode::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
      } else {
        throw UnsupportedOperationException("${CodeMode::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * Omits the Args suffix of the class name, e.g. ToConfirmRegistration(mode=...).
   */
  public override fun toString(): String = "ToConfirmRegistration(mode=$mode)"
}
