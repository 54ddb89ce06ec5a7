/*
 * Navigation action carrying the email and the flow to the reset-password screen.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.pelvevan.domain.models.ChangePasswordFlow

/** To the reset-password screen for [email], in [flow]. */
data class ResetPasswordDirection(val email: String, val flow: ChangePasswordFlow) : NavDirections {
    override val actionId: Int = R.id.toResetPassword
    /**
     * A getter, so each read builds a fresh bundle under the keys email and flow.
     */
    override val arguments: Bundle get() = bundleOf("email" to email, "flow" to flow)
}
