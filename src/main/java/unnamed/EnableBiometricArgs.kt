/*
 * Navigation directions that carry one LoginData and pack it into a Bundle under the key
 * loginData. Equality and hashing depend on loginData alone.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable

class EnableBiometricArgs(val loginData: LoginData) : NavDirections {

    override fun getLayoutId() = 2131428864

    override fun toBundle(): Bundle? {
        val result = Bundle()
        // Parcelable is tried first, then Serializable. If LoginData is neither, the problem is
        // reported and toBundle returns null instead of a Bundle.
        if (Parcelable::class.java.isAssignableFrom(LoginData::class.java)) {
            result.putParcelable("loginData", loginData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginData::class.java)) {
            result.putSerializable("loginData", loginData as Serializable)
        } else {
            ErrorReporter.report(LoginData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            return null
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is EnableBiometricArgs && loginData == other.loginData
    }

    override fun hashCode() = loginData.hashCode()

    override fun toString() = "ToEnableBiometricFragment(loginData=$loginData)"
}
