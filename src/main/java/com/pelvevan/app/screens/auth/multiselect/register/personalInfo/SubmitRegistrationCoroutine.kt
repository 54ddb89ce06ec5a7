/*
 * Submits the accumulated registrationData through the view model's submitRegistrationUseCase and
 * maps the returned LoginResult to a reaction on that view model. OtherError,
 * IncorrectCredentials, SessionTimeout and Underage go through onCreateAccountError,
 * AccountVerificationNeeded posts a Validation event, AccountLocked posts AccountLockedError and
 * Success posts the Success event. Because registrationData is read at call time, whatever the
 * setters have stored by then is what gets sent.
 */
package com.pelvevan.app.screens.auth.multiselect.register.personalInfo

import com.pelvevan.domain.models.AppError
import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.RegisterPersonalInfoViewModel.RegisterPersonalInfoEvent
import unnamed.LoginInteractor.LoginResult.AccountLocked
import unnamed.LoginInteractor.LoginResult.AccountVerificationNeeded
import unnamed.LoginInteractor.LoginResult.IncorrectCredentials
import unnamed.LoginInteractor.LoginResult.OtherError
import unnamed.LoginInteractor.LoginResult.SessionTimeout
import unnamed.LoginInteractor.LoginResult.Success
import unnamed.LoginInteractor.LoginResult.TwoFactorAuthenticationNeeded
import unnamed.LoginInteractor.LoginResult.Underage

class SubmitRegistrationCoroutine(private val viewModel: RegisterPersonalInfoViewModel) {
    suspend fun run() {
        val useCase = viewModel.submitRegistrationUseCase
        val data = viewModel.registrationData
        val scope = true
        // The second argument is always true here.
        val result = useCase.register(data, scope)
        when (result) {
            is OtherError ->
                viewModel.onCreateAccountError(result.throwable)
            is IncorrectCredentials ->
                viewModel.onCreateAccountError(result.error)
            is SessionTimeout ->
                viewModel.onCreateAccountError( result.error)
            is AccountVerificationNeeded -> {
                // Pairs the account id from the result with the email held in registrationData at
                // this moment.
                viewModel.events.post(
                    RegisterPersonalInfoEvent.Validation(result.accountId, viewModel.registrationData.email)
                )
            }
            TwoFactorAuthenticationNeeded -> {
                throw NotImplementedError()
            }
            AccountLocked ->
                viewModel.postError(AppError.AuthError.AccountLockedError)
            Success ->
                viewModel.events.post(RegisterPersonalInfoEvent.Success)
            is Underage ->
               viewModel.onCreateAccountError( result.error)
        }
    }
}
