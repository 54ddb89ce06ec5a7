package com.pelvevan.app.screens.auth.forgotusername

import unnamed.requireValue

// Sends the username reminder for the entered email, then reports success with that email.
suspend fun ForgotUsernameViewModel.recoverUsername() {
    // Reads the email once so the same value is sent and shown on success.
    val email = emailView.requireValue()
    // The navigation event fires only after this call returns; if it throws, no success is
    // reported.
    repository.api.requestUsernameReminder(email)
    navigation.setValue(ForgotUsernameViewModel.Navigation.Success(email))
}
