package com.pelvevan.app.screens.auth.login

import unnamed.AnalyticsEvent
import unnamed.Brand
import unnamed.LoginInteractor

/**
 * Runs one login attempt from the stored pending credentials and turns the repository result into
 * analytics, a coordinator finish, a one-shot action or a posted error.
 */
internal suspend fun LoginViewModel.submitLogin() {
    // With no pending login there is nothing to submit, so the call returns without touching the
    // repository.
    val (loginData, rememberMe) = pendingLogin ?: return
    val result = authRepository.login(loginData, rememberMe)

    // Incorrect credentials and a required second factor both finish the coordinator before their
    // own branch runs, so the finish happens even though each branch later returns early.
    val isTerminalLogin = result is LoginInteractor.LoginResult.IncorrectCredentials ||
        result is LoginInteractor.LoginResult.TwoFactorAuthenticationNeeded
    if (isTerminalLogin) {
        authCoordinator.finish()
    }

    if (result is LoginInteractor.LoginResult.Success) {
        analyticsLogger.log(AnalyticsEvent.LoginSubmitted)
        geoLocator.client.requestLocation(true)
        resolveLoginAction(loginData, rememberMe)
        return
    }

    if (result is LoginInteractor.LoginResult.AccountLocked) {
        analyticsLogger.log(AnalyticsEvent.LoginFailed)
        actions.emit(LoginViewModel.LoginAction.Locked)
        return
    }

    if (result is LoginInteractor.LoginResult.TwoFactorAuthenticationNeeded) {
        analyticsLogger.log(AnalyticsEvent.LoginSubmitted)
        // The 2FA prompt gets account id 0 here, while the verification branch below passes the
        // real account id from the result.
        actions.emit(LoginViewModel.LoginAction.Enter2faCode(0, loginData.login, loginData.password))
        return
    }

    if (result is LoginInteractor.LoginResult.AccountVerificationNeeded) {
        analyticsLogger.log(AnalyticsEvent.LoginSubmitted)
        actions.emit(
            when (Brand.current.ordinal) {
                0 -> LoginViewModel.LoginAction.VerifyAccount
                1, 2 -> LoginViewModel.LoginAction.Enter2faCode(
                    result.accountId,
                    loginData.login,
                    loginData.password,
                )
                else -> throw NoWhenBranchMatchedException()
            },
        )
        return
    }

    if (result is LoginInteractor.LoginResult.OtherError) {
        analyticsLogger.log(AnalyticsEvent.LoginFailed)
        pinErrors.postError(result.throwable)
        return
    }

    if (result is LoginInteractor.LoginResult.IncorrectCredentials) {
        analyticsLogger.log(AnalyticsEvent.LoginFailed)
        pinErrors.postError(result.error)
        return
    }

    if (result is LoginInteractor.LoginResult.SessionTimeout) {
        analyticsLogger.log(AnalyticsEvent.LoginFailed)
        pinErrors.postError(result.error)
        return
    }

    if (result is LoginInteractor.LoginResult.Underage) {
        analyticsLogger.log(AnalyticsEvent.LoginFailed)
        pinErrors.postError(result.error)
        return
    }

    // Reached only when the result matches none of the handled result types.
    throw NoWhenBranchMatchedException()
}
