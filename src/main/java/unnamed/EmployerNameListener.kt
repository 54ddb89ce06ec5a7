package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

class EmployerNameListener(private val fragment: JobInfoFragment) : AppEditText.OnTextChangedListener(fragment) {
    /**
     * The text is posted before the validity flag is dispatched (the form's check reads it).
     */
    override fun onTextChanged(text: String, isValid: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.employerNameText.post(text)
        viewModel.dispatchIfValid(AnalyticsEvent.Field.EMPLOYER_NAME, isValid)
    }
}
