/*
 * Navigation directions that carry an optional login data value to the biometric-enable screen.
 * The arguments bundle is rebuilt on each read.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable

data class ActionLoginFragmentToEnableBiometricFragment(
  val loginData: LoginData?
) : NavDirections {
  override val actionId: Int = R.id.action_loginFragment_to_enableBiometricFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check looks at the class, not the value, so a null loginData is still stored under the
      // key. Parcelable is chosen if both checks apply.
      if (Parcelable::class.java.isAssignableFrom(LoginData::class.java)) {
        @Suppress("UPPER_BOUND_VIOLATED_WARNING")
        result.putParcelable("loginData", this.loginData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(LoginData::class.java)) {
        @Suppress("CAST_NEVER_SUCCEEDS")
        result.putSerializable("loginData", this.loginData as Serializable?)
      } else {
        ErrorReporter.report("${LoginData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
