/*
 * Wraps one call to the view model's validateLoginUseCase.verify for a given SSN, returning its
 * LoginResult unchanged.
 */
package com.pelvevan.app.screens.auth.multiselect.register.personalInfo

import unnamed.CheckPersonalCodeValidResponse
import unnamed.LoginUseCase2

class ValidateSsnCoroutine(private val viewModel: RegisterPersonalInfoViewModel, private val ssn: String) {
    suspend fun run(): LoginUseCase2.LoginResult<CheckPersonalCodeValidResponse, LoginUseCase2.LoginResult.Error> =
        viewModel.validateLoginUseCase.verify(ssn)
}
