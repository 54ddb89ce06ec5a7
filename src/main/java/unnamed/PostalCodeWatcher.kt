package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

class PostalCodeWatcher(val fragment: JobInfoFragment) : AppEditText.OnTextChangedListener(fragment) {
    override fun onTextChanged(text: String, validity: Boolean) {
        fragment.viewModel.run {
            // The text is stored whether or not it is valid, then the form is checked on it.
            postalCodeInput.post(text)
            dispatchIfValid(
                AnalyticsEvent.Field.EMPLOYER_POSTAL_CODE,
                validity,
            )
        }
    }
}
