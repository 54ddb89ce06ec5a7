/*
 * Navigation direction for the toSuggestBiometric action that carries optional login data. Each
 * read of arguments builds a new Bundle and stores loginData under the key loginData. It is stored
 * as Parcelable or Serializable, depending on which one the LoginData class implements. If it
 * implements neither, ErrorReporter is called and an empty Bundle is returned.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable

data class ToSuggestBiometricDirection(
    val loginData: LoginData?
) : NavDirections {
    override val actionId: Int
        get() = R.id.toSuggestBiometric

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check inspects the LoginData class rather than the value, so a null loginData is
            // still stored as a null entry.
            if (Parcelable::class.java.isAssignableFrom(LoginData::class.java)) {
                result.putParcelable("loginData", this.loginData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LoginData::class.java)) {
                result.putSerializable("loginData", this.loginData as Serializable?)
            } else {
                ErrorReporter.report("${LoginData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ToSuggestBiometric(loginData=$loginData)"
}
