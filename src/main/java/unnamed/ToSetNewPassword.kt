/*
 * Describes the navigation action to the set-new-password screen and packs its argument into a
 * Bundle under the key setNewPasswordArgs.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs
import java.io.Serializable

data class ToSetNewPassword(
    val setNewPasswordArgs: SetNewPasswordArgs
) : NavDirections {
    override val actionId: Int = R.id.toSetNewPassword

    /**
     * A new Bundle is built each time this property is read.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as a Parcelable. If neither applies, the error is reported and an empty Bundle is
            // returned.
            when {
                Parcelable::class.java.isAssignableFrom(SetNewPasswordArgs::class.java) -> {
                    bundle.putParcelable("setNewPasswordArgs", setNewPasswordArgs)
                }
                Serializable::class.java.isAssignableFrom(SetNewPasswordArgs::class.java) -> {
                    bundle.putSerializable("setNewPasswordArgs", setNewPasswordArgs as Serializable)
                }
                else -> {
                    ErrorReporter.report(
                        SetNewPasswordArgs::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
            }
            return bundle
        }
}
