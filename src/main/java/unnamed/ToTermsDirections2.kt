/*
 * A navigation action to the terms screen that packs the mode and a fixed showBack flag into a
 * Bundle. Equality depends only on the mode, since showBack is always true.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.auth.TermsMode
import java.io.Serializable

class ToTermsDirections2(
    private val mode: TermsMode
) : NavigationAction {
    override val arguments: Bundle?
        get() {
            val bundle = Bundle()

            when {
                // The check uses the declared type, so every instance takes the same branch;
                // Parcelable is chosen when both apply.
                Parcelable::class.java.isAssignableFrom(TermsMode::class.java) -> {
                    bundle.putParcelable("mode", mode as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(TermsMode::class.java) -> {
                    bundle.putSerializable("mode", mode as Serializable)
                }

                else -> {
                    ErrorReporter.reportMessage(
                        "${TermsMode::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                    // When neither interface applies, the error is reported and no arguments are
                    // returned.
                    return null
                }
            }

            bundle.putBoolean("showBack", true)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToTermsDirections2) return false
        return mode == other.mode
    }

    override fun hashCode(): Int = mode.hashCode() * 31 + true.hashCode()

    override fun toString(): String = "ToTerms(mode=$mode, showBack=true)"
    override val actionId: Int = R.id.action_register_to_terms
}
