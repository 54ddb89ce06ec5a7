package com.pelvevan.app.screens.mainmenu.main.changeemail

/**
 * The change-email screen's continue button: submits the form (the view model sends it only when
 * both fields are valid). unnamed.ContinueClickHandler is another class under the same name.
 */
class ContinueClickHandler(private val fragment: ChangeEmailFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.submit()
}
