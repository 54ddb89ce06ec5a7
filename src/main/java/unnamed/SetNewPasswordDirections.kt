/*
 * Navigation direction to the set-new-password destination that packs its arguments into a Bundle
 * under the key "setNewPasswordArgs".
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs
import java.io.Serializable

data class SetNewPasswordDirections(val setNewPasswordArgs: SetNewPasswordArgs) :
    SafeDirections {

    override val layoutId: Int
        get() = R.id.setNewPasswordFragment

    override fun toBundle(): Bundle {
        val result = Bundle()
        // The check tries Parcelable first, then Serializable. If neither applies, Assertions.fail
        // is called, and if that call returns, the empty bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(SetNewPasswordArgs::class.java)) {
            result.putParcelable("setNewPasswordArgs", setNewPasswordArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SetNewPasswordArgs::class.java)) {
            result.putSerializable("setNewPasswordArgs", setNewPasswordArgs as Serializable)
        } else {
            Assertions.fail(SetNewPasswordArgs::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
        }
        return result
    }

    /**
     * This text names the destination rather than the class.
     */
    override fun toString(): String = "ToSetNewPasswordFragment(setNewPasswordArgs=$setNewPasswordArgs)"
}
