package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

class PostalCodeWatcher(val fragment: JobInfoFragment) : AppEditText.OnTextChangedListener(fragment) {
    override fun onPostalCodeChanged(text: String, validity: Boolean) {
        fragment.viewModel.run {
            // Validity is reported first; the text is stored whether or not it is valid.
            dispatchIfValid(
                AnalyticsEvent.Field.EMPLOYER_POSTAL_CODE,
                validity,
            )
            postalCodeInput.update(text)
        }
    }
}
