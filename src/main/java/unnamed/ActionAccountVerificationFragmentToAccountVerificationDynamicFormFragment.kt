/*
 * Describes one navigation action that carries a section type and an optional email verification
 * code. On every read of arguments it builds a new Bundle, storing the code under
 * "emailVerificationCode" (null when absent) and the section type under "sectionType".
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationSectionType
import java.io.Serializable

data class ActionAccountVerificationFragmentToAccountVerificationDynamicFormFragment(
    val sectionType: AccountVerificationSectionType,
    val emailVerificationCode: String? = null
) : NavDirections {
    override val actionId = R.id.actionAccountVerificationFragmentToAccountVerificationDynamicFormFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("emailVerificationCode", this.emailVerificationCode)
            // The test looks at the class, not the value, so Parcelable wins when both apply. An
            // enum class takes the Serializable branch. A class implementing neither makes every
            // read throw.
            if (Parcelable::class.java.isAssignableFrom(AccountVerificationSectionType::class.java)) {
                result.putParcelable("sectionType", this.sectionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AccountVerificationSectionType::class.java)) {
                result.putSerializable("sectionType", this.sectionType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${AccountVerificationSectionType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
