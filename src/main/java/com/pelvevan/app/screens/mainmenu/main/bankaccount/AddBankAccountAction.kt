/*
 * Lists the two user actions the bank-account view model handles.
 */
package com.pelvevan.app.screens.mainmenu.main.bankaccount

import unnamed.TextFieldValueState

sealed interface AddBankAccountAction {

    data object Continue : AddBankAccountAction
    data class EditText(val newValue: TextFieldValueState) : AddBankAccountAction


}
