package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

class EmployerPhoneExtensionWatcher(val fragment: JobInfoFragment) :
    AppEditText.OnTextChangedListener(fragment) {

  override fun onTextChanged(text: String, isFocused: Boolean) {
    val viewModel = fragment.viewModel
    // Focus is recorded on every text change, not only on focus events.
    viewModel.setFieldFocused(RegistrationForm.Field.EMPLOYER_PHONE_EXTENSION, isFocused)
    viewModel.phoneExtensionInput.update(text)
  }
}
