package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

class EmployerAddressWatcher(val fragment: JobInfoFragment) : AppEditText.OnTextChangedListener(fragment) {

    /**
     * Pushes the raw text into the address query whether valid or not, then reports the field
     * (and checks the form) only if valid.
     */
    override fun onTextChanged(text: String, isValid: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.addressQuery.value = text
        viewModel.dispatchIfValid(AnalyticsEvent.Field.EMPLOYER_ADDRESS, isValid)
    }

    /**
     * The flag records whether an edit text is currently attached.
     */
    override fun onFocusChanged(editText: AppEditText?) {
        fragment.viewModel.thirdFlag.post(editText != null)
    }
}
