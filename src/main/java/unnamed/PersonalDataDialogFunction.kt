/*
 * Builds and shows a SelectionDialog in the fragment's context, passing the pair's second value
 * before its list, with two fragment actions tagged 0 and 1.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataFragment

class PersonalDataDialogFunction(private val receiver: PersonalDataFragment) : (Pair<List<Any?>, Any?>) -> Unit {

    override fun invoke(pair: Pair<List<Any?>, Any?>) {
        val dialog = SelectionDialog(
            receiver.requireContext(),
            pair.second,
            pair.first,
            PersonalDataAction(receiver, 0),
            FragmentAction(receiver, 1)
        )
        dialog.show()
    }
}
