/*
 * Copies the fetched phone profile field's first value, as text, into the phone input, or null
 * when the field is absent.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneViewModel

class ChangePhoneLoader(
    private val viewModel: ChangePhoneViewModel
) {

    suspend fun load() {
        val phoneField = viewModel.profileFields.fetchProfileFields()[FieldKey.Phone]
        viewModel.phoneInput.value = phoneField?.first?.toString()
    }
}
