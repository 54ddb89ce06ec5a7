/*
 * Change listener for one personal-details field. Each text change goes to the view model's
 * updateField with the entry's key and the enabled flag. The attached edit text is stored on the
 * base fragment.
 */
package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsFragment

class PersonalDetailsTextWatcher(
    private val fragment: PersonalDetailsFragment,
    private val entry: Map.Entry<FieldKey, Boolean>,
    private val baseFragment: BaseViewBindingFragment<*, *>
) : AppEditText.OnTextChangedListener(fragment) {

    override fun onValueChanged(text: String, enabled: Boolean) {
        fragment.viewModel.updateField(entry.key, text, enabled)
    }

    override fun setEditText(editText: AppEditText) {
        baseFragment.editText = editText
    }

}
