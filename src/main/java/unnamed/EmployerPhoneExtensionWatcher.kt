/*
 * On each text change, posts the text into the view model's extension input, then requests the
 * employer phone extension analytics dispatch with focus.
 */
package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.job.JobInfoFragment

class EmployerPhoneExtensionWatcher(val fragment: JobInfoFragment) :
    AppEditText.OnTextChangedListener(fragment) {

  override fun onTextChanged(text: String, isFocused: Boolean) {
    val viewModel = fragment.viewModel
    viewModel.phoneExtensionInput.post(text)
    viewModel.dispatchIfValid(AnalyticsEvent.Field.EMPLOYER_PHONE_EXTENSION, isFocused)
  }
}
