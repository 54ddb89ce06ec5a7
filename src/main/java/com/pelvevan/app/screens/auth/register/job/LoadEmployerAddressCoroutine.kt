/*
 * Resolves a chosen employer-address suggestion through the address repository and copies the
 * result into the job-description view model. One run logs an analytics field event and fetches by
 * the suggestion. It then either fills the query, city, province and postal-code inputs from a
 * single match, or offers a list of candidate entries.
 */
package com.pelvevan.app.screens.auth.register.job

import unnamed.AnalyticsEvent
import unnamed.CardResult
import unnamed.JobInfoAdapter

class LoadEmployerAddressCoroutine(
    private val viewModel: JobDescriptionViewModel,
    private val item: JobInfoAdapter.Item.Entry
) {

    suspend fun invoke() {
        val addressQuery = viewModel.addressQuery
        viewModel.dispatchAction(AnalyticsEvent.Field.EMPLOYER_ADDRESS)
        val addressResult =
            viewModel.addressRepository.api.fetch(item.suggestion) as CardResult

        val match = addressResult.item
        val options = addressResult.items
        // A single match wins over a list of options. When the result carries neither, no input or
        // state is changed.
        when {
            match != null -> {
                val address = match.details
                addressQuery.value = match.text
                viewModel.cityInput.post(address?.city ?: "")
                viewModel.cityNameInput.post(address?.province?.name ?: "")
                viewModel.postalCodeInput.post(address?.postalCode ?: "")
                viewModel.viewStateEvents.setValue(JobDescriptionViewModel.ViewState.Idle)
            }
            options != null -> {
                // Keeps the query change from triggering a new search
                viewModel.searchSuspended = true
                addressQuery.value = item.suggestion.text
                viewModel.searchSuspended = false
                viewModel.cityOptions.post(options.map { JobInfoAdapter.Item.Entry(it) })
            }
            else -> {}
        }
    }

}
