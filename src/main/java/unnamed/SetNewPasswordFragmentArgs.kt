/*
 * Typed navigation arguments holding one non-null SetNewPasswordArgs, rebuilt from a Bundle by
 * fromBundle. That method checks, in turn, that the key is present, that the type can be stored in
 * a Bundle and that the stored value is not null. Each failed step throws its own exception.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs
import java.io.Serializable
import androidx.navigation.NavArgs

data class SetNewPasswordFragmentArgs(val setNewPasswordArgs: SetNewPasswordArgs) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetNewPasswordFragmentArgs {
            // Presence is decided by FragmentLogger.containsArg; when it reports false, the
            // missing-argument exception at the end is thrown.
            if (FragmentLogger.containsArg(bundle, "setNewPasswordArgs", SetNewPasswordFragmentArgs::class.java)) {
                var arg: SetNewPasswordArgs?
                if (Parcelable::class.java.isAssignableFrom(SetNewPasswordArgs::class.java) || Serializable::class.java.isAssignableFrom(SetNewPasswordArgs::class.java)) {
                    // A non-null value of another type under this key makes this cast throw
                    // ClassCastException.
                    arg = bundle["setNewPasswordArgs"] as SetNewPasswordArgs?
                    if (arg == null) {
                        throw IllegalArgumentException(
                            "Argument \"setNewPasswordArgs\" is marked as non-null but was passed a null value."
                        )
                    } else {
                        return SetNewPasswordFragmentArgs(arg)
                    }
                } else {
                    throw UnsupportedOperationException(
                        SetNewPasswordArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"setNewPasswordArgs\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
