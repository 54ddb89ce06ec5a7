/*
 * Navigation action to the terms destination. It carries a TermsMode and a fixed showBack flag of
 * true. Equality, hashing and text depend only on mode, since the flag never varies.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.auth.TermsMode
import java.io.Serializable

class ToTermsAction(val mode: TermsMode) : NavigationAction {

    override val actionId: Int
        get() = R.id.toTerms

    override val arguments: Bundle?
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(TermsMode::class.java)) {
                result.putParcelable("mode", mode as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TermsMode::class.java)) {
                result.putSerializable("mode", mode as Serializable?)
            } else {
                // When TermsMode is neither Parcelable nor Serializable, the error helper is
                // called, and null is returned if it returns.
                NavArgErrors.unsupported(
                    TermsMode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
                return null
            }
            result.putBoolean("showBack", true)
            return result
        }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is ToTermsAction) return false
        return mode == `object`.mode
    }

    override fun hashCode(): Int {
        var result: Int = mode.hashCode()
        // showBack is constant, so the hash varies only with mode.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return ("ToTerms(" + "mode=" + mode + ", ") +
        "showBack=" + true + ")"
    }
}
