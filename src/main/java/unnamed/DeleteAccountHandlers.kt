package unnamed

import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount.DeleteAccountFragment
import com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount.DeleteAccountViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.mp.KoinPlatform

/*
 * The delete-account screen's handlers that DeleteAccountFragment names and that are declared
 * nowhere else, written from its calls.
 */

/** The password field's text checked as it is typed: empty is an error, and submit waits for a password. */
class PasswordInputListener(private val fragment: DeleteAccountFragment) : AppEditText.Listener {
    override fun onTextChange(text: String?) {
        val result = fragment.viewModel.passwordValidator.validate(text)
        fragment.viewModel.passwordValidation.setValue(result)
        fragment.viewModel.submitEnabled.setValue(result is ValidationResult.NavigationSuccess)
    }
}

/** The closing request has been sent: the menu's sheet closes and the player is signed out ([DismissedSheetTask]). */
class DeleteSuccessHandler(private val fragment: DeleteAccountFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.viewModel.navigationEvent.setValue(DeleteAccountViewModel.Navigation.DismissSheet)
    }
}

/** What the view model does once the sheet is gone after the account's closing: the player is signed out. */
class DismissedSheetTask(
    private val model: DeleteAccountViewModel,
    private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        KoinPlatform.getKoin().get<LogoutUseCase>().execute()
    }
}
