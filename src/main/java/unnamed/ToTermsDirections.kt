/*
 * Navigation directions from the login screen to the terms screen. The bundle carries the
 * TermsMode under "mode" and always sets "showBack" to true. Because `showBack` never varies,
 * equality depends on `mode` alone.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.pelvevan.domain.models.auth.TermsMode
import java.io.Serializable

class ToTermsDirections(
    val mode: TermsMode
) : NavDirections {
    override val actionId: Int = R.id.action_authLoginFragment_to_authTermsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check uses TermsMode's class, so the same branch is taken for every
            // instance.
            if (Parcelable::class.java.isAssignableFrom(TermsMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TermsMode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                // If TermsMode is neither Parcelable nor Serializable, the getter returns the
                // error reporter's result and "showBack" is never added.
                return ErrorReporter.reportUnsupportedType(TermsMode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("showBack", true)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToTermsDirections) return false
        if (mode != other.mode) return false
        return true
    }

    /**
     * The constant `showBack` is folded in: 31 * `mode.hashCode()` + 1231. Equal modes therefore
     * still hash equally.
     */
    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToTerms(mode=$mode, showBack=true)"
    }
}
