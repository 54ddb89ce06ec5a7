/*
 * Moves focus from the personal data form's picker field to the next focusable view the presenter
 * finds, if there is one.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataFragment

class PickerScrollTask(val fragment: PersonalDataFragment) {
    suspend fun run() {
        fragment.presenter.findNextFocusableView(
            fragment.binding.form.pickerField,
            fragment.binding.form
        )?.let {
            AppHelpers.focusAppEditText(it)
        }
    }
}
