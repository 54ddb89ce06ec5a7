package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.RegisterPersonalInfoViewModel

// Forwards errors to RegisterPersonalInfoViewModel
class PersonalInfoErrorHandler(private val viewModel: RegisterPersonalInfoViewModel) {
    /**
     * Every error goes to showErrorDialog as-is, with no filtering or mapping.
     */
    suspend operator fun invoke(error: Throwable) {
        viewModel.showErrorDialog(error)
    }
}
