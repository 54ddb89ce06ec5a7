package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

class JobInfoPhoneWatcher(
    private val fragment: JobInfoFragment
) : AppEditText.OnTextChangedListener(fragment) {
    /**
     * The analytics event is dispatched before the new text is stored in phoneInput.
     */
    override fun onTextChanged(newText: String, loseFocus: Boolean) {
        val vm = fragment.viewModel
        vm.dispatchIfValid(AnalyticsEvent.RegistrationField.EMPLOYER_PHONE_NUMBER, loseFocus)
        vm.phoneInput.setValue(newText)
    }
}
