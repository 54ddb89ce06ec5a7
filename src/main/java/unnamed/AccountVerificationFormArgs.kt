/*
 * Builds the navigation arguments for an account verification form from a Bundle. fromBundle reads
 * the optional emailVerificationCode first, then requires sectionType, throwing
 * IllegalArgumentException if that key is absent or holds null. A type check on
 * AccountVerificationSectionType only reports through ErrorReporter and lets parsing continue.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationSectionType
import java.io.Serializable

data class AccountVerificationFormArgs(
    val sectionType: AccountVerificationSectionType,
    val emailVerificationCode: String?
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountVerificationFormArgs {
            // Stays null unless FragmentLogger.hasArgument confirms the key, so an absent code is
            // not an error.
            var emailVerificationCode: String? = null
            if (FragmentLogger.hasArgument(
                    bundle,
                    "emailVerificationCode",
                    AccountVerificationFormArgs::class.java
                )
            ) emailVerificationCode = bundle.getString("emailVerificationCode")
            return if (bundle.containsKey("sectionType")) {
                // Reporting here does not stop execution; the cast below still runs.
                if (!(Parcelable::class.java.isAssignableFrom(AccountVerificationSectionType::class.java) ||
                            Serializable::class.java.isAssignableFrom(AccountVerificationSectionType::class.java))
                ) {
                    ErrorReporter.report(
                        AccountVerificationSectionType::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."
                    )
                }
                // The raw Bundle value is cast directly, so a value of another type fails with
                // ClassCastException rather than the message below.
                val sectionType = bundle["sectionType"] as AccountVerificationSectionType?
                if (sectionType == null) {
                    throw IllegalArgumentException(
                        "Argument " +
                                "\"sectionType\" is marked as non-null but was passed a null value."
                    )
                }
                AccountVerificationFormArgs(sectionType, emailVerificationCode)
            } else {
                // Reached when the key is missing entirely, as opposed to present with a null
                // value.
                throw IllegalArgumentException(
                    "Required argument \"sectionType\" is missing and does not have an android:default" +
                            "Value"
                )
            }
        }
    }
    
    override fun toString(): String {
        return "AccountVerificationDynamicFormFragmentArgs(sectionType=$sectionType, emailVerificationCode=$emailVerificationCode)"
    }
    
}
