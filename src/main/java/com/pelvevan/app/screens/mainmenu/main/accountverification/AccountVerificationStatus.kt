package com.pelvevan.app.screens.mainmenu.main.accountverification

/** The status of one account verification section, as the screen shows it. */
enum class AccountVerificationStatus {
    Locked,
    ActionRequired,
    InReview,
    Submitted,
    Completed,
}
