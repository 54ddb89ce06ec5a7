/*
 * Navigation direction that carries a TermsMode and a fixed showBack of true. The arguments getter
 * builds a fresh Bundle on each read and picks Parcelable or Serializable storage from TermsMode's
 * class. equals, hashCode and toString cover the mode and the constant flag.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.auth.TermsMode
import java.io.Serializable

internal class ActionFitToPlayToTerms(
    val mode: TermsMode,
) : NavDirections {
    override val actionId = 2131427440

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs against the declared class, so every mode value takes the same
            // branch; a class implementing neither interface throws on each read of arguments.
            if (Parcelable::class.java.isAssignableFrom(TermsMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TermsMode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                throw UnsupportedOperationException(
                    TermsMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            result.putBoolean("showBack", true)

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionFitToPlayToTerms) return false
        if (this.actionId != other.actionId) return false
        if (this.mode != other.mode) return false
        if (true != true) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.mode.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionFitToPlayToTerms(mode=$mode, showBack=${true})"
    }
}
