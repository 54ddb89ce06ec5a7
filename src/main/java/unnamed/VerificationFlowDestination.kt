package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import com.pelvevan.domain.models.auth.DokobitReceivePin

/** Opens the code step for the verify screen's PIN request: its mode, flow, request, PIN (as "code") and token. */
class VerificationFlowDestination(
    val codeMode: CodeMode,
    val flow: FlowMode,
    val data: DokobitReceivePin?,
    val pin: String,
    val token: String,
) : NavDirections {
    override val actionId: Int get() = R.id.toCode
    override val arguments: android.os.Bundle
        get() = bundleOf("mode" to codeMode, "flow" to flow, "data" to data, "code" to pin, "token" to token)
}
