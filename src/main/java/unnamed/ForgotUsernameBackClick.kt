package unnamed

import android.view.View
import com.pelvevan.app.screens.auth.forgotusername.ForgotUsernameFragment
import com.pelvevan.app.screens.auth.forgotusername.ForgotUsernameViewModel

/** The forgot-username screen's back button: asks the flow to go back one screen. */
class ForgotUsernameBackClick(private val fragment: ForgotUsernameFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.navigation.value = ForgotUsernameViewModel.Navigation.Back
    }
}
