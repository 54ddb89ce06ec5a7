/*
 * Navigation arguments made of a registration id and a flag. fromBundle rebuilds them from a
 * Bundle. Both keys are required; when one is missing, StringUtils.throwIllegal is called with a
 * message naming it. result is assigned only on the path where both keys are found, so otherwise
 * it stays null. registrationId is checked through FragmentLogger.hasArgument, while onlyIdenfy is
 * checked with a plain containsKey.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerificationTypeSelectionFragmentArgs(
    val registrationId: Int,
    val onlyIdenfy: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationTypeSelectionFragmentArgs? {
            var result: VerificationTypeSelectionFragmentArgs? = null
            if (FragmentLogger.hasArgument(bundle, "registrationId", VerificationTypeSelectionFragmentArgs::class.java)) {
                // The key is known to be present here, so getInt's default of 0 does not apply.
                val registrationId = bundle.getInt("registrationId")
                if (bundle.containsKey("onlyIdenfy")) {
                    val onlyIdenfy = bundle.getBoolean("onlyIdenfy")
                    result = VerificationTypeSelectionFragmentArgs(registrationId, onlyIdenfy)
                } else {
                    StringUtils.throwIllegal("Required argument \"onlyIdenfy\" is missing and does not have an android:defaultValue")
                }
            } else {
                StringUtils.throwIllegal("Required argument \"registrationId\" is missing and does not have an android:defaultValue")
            }
            return result
        }
    }
}
