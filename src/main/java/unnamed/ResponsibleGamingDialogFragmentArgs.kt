/*
 * Holds the responsible-gaming dialog arguments and rebuilds them from a Bundle. Every key is
 * optional: a missing loginData gives null, a missing isBiometrics gives false and a missing type
 * gives DEFAULT. fromBundle returns null instead of arguments when a type check fails or when type
 * is present but null.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable
import androidx.navigation.NavArgs

data class ResponsibleGamingDialogFragmentArgs(
    val loginData: LoginData? = null,
    val isBiometrics: Boolean = false,
    val type: ResponsibleGamingDialogType = ResponsibleGamingDialogType.DEFAULT,
) : NavArgs {
    @Suppress("unchecked_cast")
    @SuppressLint("BundleDeserializationCast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResponsibleGamingDialogFragmentArgs? {
            val loginData : LoginData?
            if (FragmentLogger.hasArgument(bundle, "loginData", ResponsibleGamingDialogFragmentArgs::class.java)) {
                // LoginData must be Parcelable or Serializable to be stored in a bundle; otherwise
                // the problem is reported and null is returned.
                if (!Parcelable::class.java.isAssignableFrom(LoginData::class.java) && !Serializable::class.java.isAssignableFrom(
                        LoginData::class.java
                    )
                ) {
                    ErrorReporter.unsupported(LoginData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                // A present key holding null is accepted and gives null loginData.
                loginData = bundle["loginData"] as LoginData?
            } else {
                loginData = null
            }
            var isBiometrics = false
            if (bundle.containsKey("isBiometrics")) {
                isBiometrics = bundle.getBoolean("isBiometrics")
            }
            var type: ResponsibleGamingDialogType
            if (bundle.containsKey("type")) {
                if (!Parcelable::class.java.isAssignableFrom(ResponsibleGamingDialogType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ResponsibleGamingDialogType::class.java)
                ) {
                    ErrorReporter.unsupported(ResponsibleGamingDialogType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                // Unlike loginData, type is non-null: a present key holding null is reported
                // through throwIllegal and, if that returns, the result is null.
                type = if (bundle["type"] == null) {
                    StringUtils.throwIllegal("Argument \"type\" is marked as non-null but was passed a null value.")
                    return null
                } else {
                    bundle["type"] as ResponsibleGamingDialogType
                }
            } else {
                type = ResponsibleGamingDialogType.DEFAULT
            }
            return ResponsibleGamingDialogFragmentArgs(
                loginData,
                isBiometrics,
                type,
            )
        }
    }
}
