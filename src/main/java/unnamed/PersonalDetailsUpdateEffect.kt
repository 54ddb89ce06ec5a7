package unnamed

import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsViewModel

class PersonalDetailsUpdateEffect(
    private val viewModel: PersonalDetailsViewModel
) {
    fun execute(item: UserStatus?) {
        // A null status leaves defaultCountry unchanged; otherwise it receives the email.
        item?.let { viewModel.defaultCountry.update(it.email) }
    }
}
