package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.EmailRegisterViewModel

/** What the e-mail registration's confirmation field must repeat: kind 2 is the password typed. */
class ExpectedValueProvider(private val viewModel: EmailRegisterViewModel, private val kind: Int) : () -> String {
    override fun invoke(): String = viewModel.password.value.orEmpty()
}
