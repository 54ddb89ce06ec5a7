package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

class EmployerNameListener(private val fragment: JobInfoFragment) : AppEditText.OnTextChangedListener(fragment) {
    /**
     * The validity flag is dispatched before the text is posted.
     */
    override fun onTextChanged(text: String, isValid: Boolean) {
        val viewModel = fragment.getViewModel()
        viewModel.dispatchIfValid(FormEvents.Field.EMPLOYER_NAME, isValid)
        // post delivers the text asynchronously, so readers may briefly see the old value.
        viewModel.employerNameText.post(text)
    }
}
