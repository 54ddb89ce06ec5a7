/*
 * Shows a SelectionDialog in the fragment's context, taking its list from the pair's first value
 * and its other argument from the second, with SelectionCallback code 2.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataFragment

class PersonalDataShowDialog(
    private val receiver: PersonalDataFragment
) : (Pair<List<*>, Any?>) -> Unit {
    override fun invoke(params: Pair<List<*>, Any?>) {
        SelectionDialog(
            receiver.requireContext(),
            params.second,
            params.first,
            SelectionCallback(receiver, 2),
            null
        ).show()
    }
}
