package unnamed

import android.content.Intent
import android.view.View
import com.pelvevan.app.screens.auth.forgotpassword.success.ForgotPasswordSuccessFragment
import com.pelvevan.app.screens.auth.forgotpassword.success.ForgotPasswordSuccessViewModel.Navigation

/** The reset-sent screen's button: done here, the flow closes. */
class ContinueClick(private val fragment: ForgotPasswordSuccessFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.navigation.value = Navigation.Close
    }
}

/** The address the reset went to: opens the player's mail app to read it. */
class EmailClick(private val fragment: ForgotPasswordSuccessFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The cross: back to the screen before. */
class BackClick(private val fragment: ForgotPasswordSuccessFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.navigation.value = Navigation.Back
    }
}
