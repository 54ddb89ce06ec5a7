/*
 * A suspend function object that hands every throwable it receives to the main view model's error
 * dialog.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.MainViewModel

/**
 * Forwards errors to [MainViewModel.showErrorDialog].
 */
class MainMenuErrorHandler(private val viewModel: MainViewModel) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(throwable: Throwable) {
        viewModel.showErrorDialog(throwable)
    }
}
