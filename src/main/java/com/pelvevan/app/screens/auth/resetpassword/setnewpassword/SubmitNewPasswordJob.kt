/*
 * Sends the new password for the view model through one of two calls, a change that needs the old
 * password or a reset that needs an email code and the username. It then rewrites any saved login
 * with the new password, dismisses the dialog and sets the view model's events to Success. Errors
 * thrown by either call or by the cast propagate to the caller's error handler.
 */
package com.pelvevan.app.screens.auth.resetpassword.setnewpassword

import com.pelvevan.domain.models.auth.LoginData
import unnamed.AuthDataSource
import unnamed.Brand
import unnamed.ChangePasswordData
import unnamed.ResetPasswordData
import unnamed.requireValue

/**
 * Job que maneja la lógica de submit del nuevo password
 */
internal class SubmitNewPasswordJob(
    private val viewModel: SetNewPasswordViewModel
) {
    suspend fun submit() {
        val code = viewModel.resetPasswordCode
        val newPass: String

        // Cambio de password normal
        if (code.isEmpty() && !(viewModel.mustChangePassword && Brand.current == Brand.Betsson)) {
            val data = ChangePasswordData(
                newPassword = viewModel.newPassword.requireValue(),
                oldPassword = viewModel.confirmationCode.requireValue()
            )
            viewModel.credentialsRepository.dataSource.submitNewPassword(data)
            newPass = data.newPassword
        } else {
            // Reset de password
            val data = ResetPasswordData(
                newPassword = viewModel.newPassword.requireValue(),
                emailCode = code.ifEmpty { viewModel.confirmationCode.requireValue() },
                username = viewModel.email
            )
            viewModel.resetPasswordRepository.api.setNewPassword(data)
            newPass = data.newPassword
        }

        // Actualizar loginData con nuevo password
        val authDataSource = viewModel.sessionStore.delegate as AuthDataSource
        val loginData: LoginData? = authDataSource.getSavedLoginData()
        // Nothing is saved when no login was stored before.
        if (loginData != null) {
            authDataSource.saveLoginData(loginData.copy(password = newPass))
        }

        // Navegar de vuelta y emitir éxito
        viewModel.dialogController.dismiss()
        viewModel.events.value = SetNewPasswordViewModel.ResetEvent.Success
    }
}
