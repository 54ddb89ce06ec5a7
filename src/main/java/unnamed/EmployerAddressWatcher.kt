package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

class EmployerAddressWatcher(val fragment: JobInfoFragment) : AppEditText.OnTextChangedListener(fragment) {

    /**
     * Reports the field to analytics only if valid, then pushes the raw text into the address
     * query whether valid or not.
     */
    override fun onTextChanged(text: String, isValid: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.dispatchIfValid(AnalyticsEvent.RegistrationField.EMPLOYER_ADDRESS, isValid)
        viewModel.addressQuery.updateState(null, text)
    }

    /**
     * The flag records whether an edit text is currently attached.
     */
    override fun onEditTextChanged(editText: AppEditText?) {
        fragment.viewModel.thirdFlag.setFlag(editText != null)
    }
}
