package com.pelvevan.app.screens.auth.enter2faCode

/** What the two-factor code screen confirms. */
enum class FlowType {
    LOGIN,
    ACTIVATE_REGISTRATION,
    ENABLE_2FA,
    CHANGE_PASSWORD,
}
