/*
 * Navigation action to the code screen that carries a code mode, a flow mode and a code string.
 * Its bundle stores mode and flow as Parcelable or Serializable depending on each type, then
 * writes the code and null data and token entries. Equality, hashing and toString use only the
 * three held values.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import com.pelvevan.domain.models.auth.DokobitReceivePin

class ToCodeDirections(
    val mode : CodeMode ,
    val flow  : FlowMode,
    val code : String
) : NavDirections{

    override val actionId: Int get() =  R.id.toCodeFragment

    /**
     * A new Bundle is built on each read. Each check tests a class, not a value, so it takes the
     * same branch every time.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CodeMode::class.java)) {
                bundle.putParcelable("mode",  this.mode  as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(CodeMode::class.java)) {
                bundle.putSerializable("mode", this.mode as java.io.Serializable)
            } else {
                // If ErrorReporter.fail returns, the bundle comes back holding only the keys
                // written so far.
                ErrorReporter.fail(CodeMode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                return bundle
            }

            if (Parcelable::class.java.isAssignableFrom(FlowMode::class.java)) {
                bundle.putParcelable("flow",  this.flow  as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(FlowMode::class.java)) {
                bundle.putSerializable("flow",  this.flow  as java.io.Serializable)
            } else {
                ErrorReporter.fail(FlowMode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                return bundle
            }

            // The data entry is null either way; the check only picks whether it goes in as
            // Parcelable or Serializable.
            if (Parcelable::class.java.isAssignableFrom(DokobitReceivePin::class.java)) {
                bundle.putParcelable("data", null as Parcelable?)
            } else if (java.io.Serializable::class.java.isAssignableFrom(DokobitReceivePin::class.java)) {
                bundle.putSerializable("data", null as java.io.Serializable?)
            } else {
                ErrorReporter.fail(DokobitReceivePin::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                return bundle
            }

            bundle.putString("code",  this.code)
            bundle.putString("token", null as String?)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (this::class != other::class) return false
        val that = other as ToCodeDirections
        return this.mode == that.mode &&  this.flow == that.flow && this.code == that.code
    }

    override fun hashCode(): Int {
        // With field hashes m, f and c, the result is (31m + f) * 961 + c, since 961 is 31
        // squared.
        var result = mode.hashCode() * 31
        result = (flow.hashCode() + result) * 961
        return result + code.hashCode()
    }

    override fun toString(): String {
        val modeValue = mode
        val flowValue = flow
        val codeValue = code
        // Data and token always print as null, matching what the bundle writes.
        return "ToCode(mode=$modeValue, flow=$flowValue, data=null, code=$codeValue, token=null)"
    }
}
