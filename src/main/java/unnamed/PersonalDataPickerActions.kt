package unnamed

import androidx.core.view.isVisible
import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataFragment

/** The personal data form's province picker (PersonalDataDialogFunction): [kind] 0, the picked province goes to its field. */
class PersonalDataAction(private val fragment: PersonalDataFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(choice: Any?) = fragment.viewModel.onField(FieldKey.Province, choice)
}

/** The province picker closed without a choice ([kind] 1): the form gives up the picked field's focus. */
class FragmentAction(private val fragment: PersonalDataFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.binding.content.root.clearFocus()
}

/** The personal data form's gender picker (PersonalDataShowDialog): [kind] 2, the picked gender goes to its field. */
class SelectionCallback(private val fragment: PersonalDataFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(choice: Any?) = fragment.viewModel.onField(FieldKey.Gender, choice)
}

/** After a new list of addresses (PersonalDataListBinder): the list shows while it has any. */
class PersonalDataUpdateRunnable(private val fragment: PersonalDataFragment) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        fragment.binding.content.fieldsList.isVisible = (fragment.adapter?.itemCount ?: 0) > 0
    }
}
