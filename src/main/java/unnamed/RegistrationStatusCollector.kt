package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.RegisterPersonalInfoViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The personal-info step's start (its view model's init): the form takes what the registration
 * already holds (names, personal code, birth date, gender, contract, terms consent) and checks it.
 */
class RegistrationStatusCollector(private val viewModel: RegisterPersonalInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onExit()
}
