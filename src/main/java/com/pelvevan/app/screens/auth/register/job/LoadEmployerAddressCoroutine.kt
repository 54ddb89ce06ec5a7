package com.pelvevan.app.screens.auth.register.job

import unnamed.JobInfoAdapter
import unnamed.WelcomeEvent

class LoadEmployerAddressCoroutine(
    private val viewModel: JobDescriptionViewModel,
    private val item: JobInfoAdapter.Suggestion.Item
) {

    /**
     * Picks the employer address; an exact match fills the address fields, otherwise candidate
     * options are offered.
     */
    suspend fun invoke() {
        val navigationQuery = viewModel.addressQuery
        viewModel.dispatchAction(WelcomeEvent.Field.EMPLOYER_ADDRESS)
        val navigationResult =
            viewModel.referenceRepository.addressSource.resolve(item.suggestion)

        val city = navigationResult.match
        val options = navigationResult.candidates
        when {
            // A null detail part leaves its field as an empty string rather than skipping the
            // update.
            city != null -> {
                val address = city.details
                navigationQuery.value = city.text
                viewModel.cityInput.j(address?.city ?: "")
                viewModel.cityNameInput.j(address?.locality?.name ?: "")
                viewModel.postalCodeInput.j(address?.postalCode ?: "")
                viewModel.countryInput.j(address?.country ?: "")
                viewModel.viewStateEvents.j(JobDescriptionViewModel.ViewState.Idle)
            }
            // Reached only when there is no match; with neither a match nor candidates nothing
            // changes.
            options != null -> {
                // Keeps the query change from triggering a new search
                viewModel.searchSuspended = true
                navigationQuery.value = item.suggestion.text
                // The flag is cleared right after the write, so later typing searches again.
                viewModel.searchSuspended = false
                viewModel.cityOptions.j(options.map { JobInfoAdapter.Suggestion.Item(it) })
            }
            else -> {}
        }
    }

}
