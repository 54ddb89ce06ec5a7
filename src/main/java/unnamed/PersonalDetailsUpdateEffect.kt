package unnamed

import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsViewModel

class PersonalDetailsUpdateEffect(
    private val viewModel: PersonalDetailsViewModel
) {
    fun execute(item: UserStatus?) {
        // A null status leaves the email unchanged; otherwise it receives the status's email.
        item?.let { viewModel.email.update(it.email) }
    }
}
