/*
 * Passes each text change and its validity flag to the fragment's view model under the map entry's
 * key. When a view is bound, the edit text is stored on holder, not on fragment.
 */
package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsFragment

class PersonalDetailsEditListener(
    private val fragment: PersonalDetailsFragment,
    private val entry: Map.Entry<FieldKey, Boolean>,
    private val holder: BaseFragment<*, *>
) : AppEditText.OnTextChangedListener(fragment) {

    override fun onTextChanged(text: String, isValid: Boolean) {
        fragment.viewModel.onFieldChanged(entry.key, text, isValid)
    }

    override fun bindView(view: AppEditText) {
        holder.editText = view
    }
}
