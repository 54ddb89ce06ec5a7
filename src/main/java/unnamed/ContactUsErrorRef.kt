package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsViewModel

// Adapts the view model's error handler to a suspending callback.
internal fun contactUsErrorRef(viewModel: ContactUsViewModel): suspend (Throwable) -> Unit = viewModel::showErrorDialog
