/*
 * Suspend adapter that passes a Boolean to ChangeAddressViewModel.onCheckedChanged; a target of
 * any other type throws ClassCastException.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressViewModel

class ChangeAddressAdapter(
    private val target: Any
) {

    suspend operator fun invoke(value: Boolean) {
        (target as ChangeAddressViewModel).onCheckedChanged(value)
    }
}
