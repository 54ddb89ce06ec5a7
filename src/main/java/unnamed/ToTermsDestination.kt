/*
 * Navigation action to the terms screen that carries a TermsMode. toBundle stores the mode under
 * "mode" and always adds showBack as true.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

import com.pelvevan.domain.models.auth.TermsMode

import java.io.Serializable

data class ToTermsDestination(val mode: TermsMode) : NavigationAction
{
    override fun getLayoutResId() = 2131428896

    override fun toBundle(): Bundle? {
        val result = Bundle()
        when
        {
            // Parcelable is checked first, so a type that implements both is stored as Parcelable.
            // A type that implements neither throws.
            Parcelable::class.java.isAssignableFrom(TermsMode::class.java) -> result.putParcelable("mode", (mode as Parcelable))
            Serializable::class.java.isAssignableFrom(TermsMode::class.java) -> result.putSerializable("mode", (mode as Serializable))
            else -> throw UnsupportedOperationException(TermsMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showBack", true)
        return result
    }

    // showBack is always true and still takes part in the hash code and text form.
    override fun hashCode(): Int = mode.hashCode() * 31 + true.hashCode()

    override fun toString(): String = "ToTerms(mode=$mode, showBack=true)"
}
