package com.pelvevan.app.screens.auth.login

import com.pelvevan.domain.models.AppError
import unnamed.AnalyticsEvent
import unnamed.Brand
import unnamed.LoginInteractor

/**
 * Runs one login attempt from the stored pending credentials and turns the repository result into
 * analytics, a loginProgress finish, a one-shot action or a posted error.
 */
internal suspend fun LoginViewModel.submitLogin() {
    // With no pending login there is nothing to submit, so the call returns without touching the
    // repository.
    val (loginData, rememberMe) = pendingLogin ?: return
    val result = authRepository.login(loginData, rememberMe)

    // Incorrect credentials and a required second factor both finish loginProgress before their
    // own branch runs, so the finish happens even though each branch later returns early.
    val isTerminalLogin = result is LoginInteractor.LoginResult.IncorrectCredentials ||
        result is LoginInteractor.LoginResult.TwoFactorAuthenticationNeeded
    if (isTerminalLogin) {
        loginProgress.finish()
    }

    if (result is LoginInteractor.LoginResult.Success) {
        analyticsLogger.log(AnalyticsEvent.LoginSubmitted)
        geoLocator.client.startLocationCheck()
        resolveLoginAction(loginData, rememberMe)
        return
    }

    if (result is LoginInteractor.LoginResult.AccountLocked) {
        analyticsLogger.log(AnalyticsEvent.LoginFailed)
        actions.postValueOnMain(LoginViewModel.LoginAction.Locked)
        return
    }

    if (result is LoginInteractor.LoginResult.TwoFactorAuthenticationNeeded) {
        analyticsLogger.log(AnalyticsEvent.LoginSubmitted)
        // The 2FA prompt gets account id 0 here, while the verification branch below passes the
        // real account id from the result.
        actions.postValueOnMain(LoginViewModel.LoginAction.Enter2faCode(loginData.login, loginData.password, 0))
        return
    }

    if (result is LoginInteractor.LoginResult.AccountVerificationNeeded) {
        analyticsLogger.log(AnalyticsEvent.LoginSubmitted)
        when (Brand.current.ordinal) {
            // The first brand verifies the account itself; the screen shows why the login stopped.
            0 -> loginErrors.postValueOnMain(AppError.AccountVerificationNeededError(result.accountId, result.onlyIdenfy))
            1, 2 -> actions.postValueOnMain(
                LoginViewModel.LoginAction.Enter2faCode(
                    loginData.login,
                    loginData.password,
                    result.accountId,
                )
            )
            else -> throw NoWhenBranchMatchedException()
        }
        return
    }

    if (result is LoginInteractor.LoginResult.OtherError) {
        analyticsLogger.log(AnalyticsEvent.LoginFailed)
        loginErrors.postValueOnMain(result.throwable)
        return
    }

    if (result is LoginInteractor.LoginResult.IncorrectCredentials) {
        analyticsLogger.log(AnalyticsEvent.LoginFailed)
        loginErrors.postValueOnMain(result.error)
        return
    }

    if (result is LoginInteractor.LoginResult.SessionTimeout) {
        analyticsLogger.log(AnalyticsEvent.LoginFailed)
        loginErrors.postValueOnMain(result.error)
        return
    }

    if (result is LoginInteractor.LoginResult.Underage) {
        analyticsLogger.log(AnalyticsEvent.LoginFailed)
        loginErrors.postValueOnMain(result.error)
        return
    }

    // Reached only when the result matches none of the handled result types.
    throw NoWhenBranchMatchedException()
}
