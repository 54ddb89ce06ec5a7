package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.responsiblegaming.ExclusionFromGamingDialogFragment

/** The exclusion notice's "I understand" button: tells its view model. */
class FooterUnderstandAction(private val fragment: ExclusionFromGamingDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.understand()
}

/** The exclusion notice's close button: tells its view model. */
class FooterCloseAction(private val fragment: ExclusionFromGamingDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.close()
}

/** A click on the exclusion notice's header closes it, as its close button does. */
class HeaderClickAction(private val fragment: ExclusionFromGamingDialogFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.close()
}

/** Back to the login (the sign-in graph's to_login action), [navigateBack] handed on as an argument. */
data class NavigateBackEvent(val navigateBack: Boolean) : NavDirections {
    override val actionId: Int = R.id.to_login
    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("navigateBack", navigateBack) }
}
