package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

class JobInfoPhoneWatcher(
    private val fragment: JobInfoFragment
) : AppEditText.OnTextChangedListener(fragment) {
    /**
     * The new text is stored in phoneInput before the analytics event (the form's check reads it).
     */
    override fun onTextChanged(newText: String, loseFocus: Boolean) {
        val vm = fragment.viewModel
        vm.phoneInput.post(newText)
        vm.dispatchIfValid(AnalyticsEvent.Field.EMPLOYER_PHONE_NUMBER, loseFocus)
    }
}
