/*
 * Maps any bank account error to a generic input error posted on the view model's request state.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.bankaccount.BankAccountViewModel

class BankAccountErrorHandler(private val viewModel: BankAccountViewModel) {

    fun handle(error: Throwable) {
        viewModel.requestState.post(ValidationResult.InputErrorState(ValidationError.Generic))
    }
}
