/*
 * Sends the entered number to the phone API and then emits ShowSuccess; for LOCAL the country
 * prefix is put in front of the stored local part. If changePhone throws, no success effect is
 * emitted.
 */
package com.pelvevan.app.screens.mainmenu.main.changephone

import unnamed.Brand
import unnamed.CountryConfig
import unnamed.requireValue

internal class SubmitPhoneCoroutine(
    private val viewModel: ChangePhoneViewModel
) {
    suspend operator fun invoke() {
        viewModel.phoneUseCase.api.changePhone(
            when (Brand.current()) {
                // The country prefix is sent together with the local number
                Brand.LOCAL -> "${CountryConfig.phonePrefix()}${viewModel.phoneInput.requireValue()}"
                else -> viewModel.phoneInput.requireValue()
            }, null
        )
        viewModel.effects.emit(ChangePhoneEffect.ShowSuccess)
    }
}
