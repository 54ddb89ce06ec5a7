package com.pelvevan.app.screens.auth.enter2faCode

/** Where a sign-in screen goes once its step has succeeded: back to the screen before, or out of the sheet. */
enum class SuccessAction {
    BACK,
    CLOSE,
}
