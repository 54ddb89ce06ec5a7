/*
 * Suspending adapter that hands each Boolean straight to the view model's onToggle.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataViewModel

class PersonalDataToggleFunction(
    private val viewModel: PersonalDataViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(boolean: Boolean) {
        viewModel.onToggle(boolean)
    }
}
