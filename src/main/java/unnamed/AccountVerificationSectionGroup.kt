package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationSectionType

/** A group of the account verification screen's sections under one [title] (a translation key); [required] groups show their icon. */
data class AccountVerificationSectionGroup(
    val title: String,
    val required: Boolean,
    val types: List<AccountVerificationSectionType>,
)
