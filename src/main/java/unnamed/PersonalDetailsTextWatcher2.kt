/*
 * Ties one personal-details field, keyed by the map entry, to its edit text: every text change
 * goes with its focus state to the fragment's view model under that key.
 */
package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsFragment

class PersonalDetailsTextWatcher2(
    val fragment: PersonalDetailsFragment,
    val entry: Map.Entry<FieldKey, Boolean>,
    val viewHolder: BaseViewBindingFragment<*, *>
) : AppEditText.OnTextChangedListener(fragment) {

    override fun onTextChanged(s: String, hasFocus: Boolean) {
        fragment.viewModel().onFieldChanged(entry.key, s, hasFocus)
    }

    override fun bindEditText(editText: AppEditText?) {
        // A null edit text leaves the holder's field as it was.
        editText?.let { viewHolder.editText = it }
    }
}
