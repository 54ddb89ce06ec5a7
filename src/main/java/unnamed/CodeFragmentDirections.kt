package unnamed

import androidx.navigation.NavDirections
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.app.screens.pin.PinViewState
import com.pelvevan.domain.models.auth.TermsMode

/** Where the e-ID code screen goes on: the directions of the build under the names it calls. */
object CodeFragmentDirections {
    /** The registration's additional-info step (no destination of the sign-in graph holds it). */
    fun toMobileIdAdditionalInfo(mode: CodeMode): NavDirections = ToMobileIdAdditionalInfo(mode)

    fun toPinCreate(state: PinViewState): NavDirections = ToCreatePin(state)

    fun toTerms(termsMode: TermsMode): NavDirections = ToTermsDirections(termsMode)

    private data class ToMobileIdAdditionalInfo(val mode: CodeMode) : NavDirections {
        override val actionId: Int = R.id.toMobileIdAdditionalInfo
        override val arguments = android.os.Bundle().apply { putParcelable("mode", mode) }
    }
}
