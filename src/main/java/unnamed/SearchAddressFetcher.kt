/*
 * Looks up postal addresses for the query through tokenExchanger and posts them as address
 * suggestions, each wrapped in StateKey.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class SearchAddressFetcher(private val viewModel: DynamicRegistrationViewModel, private val query: String) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        Timber.i("DynamicRegistrationViewModel searchAddressFlow execute getPostcodeSuggestionsUseCase")

        val result = viewModel.tokenExchanger.lookupPostalAddresses(query)
        Timber.i("DynamicRegistrationViewModel searchAddressFlow $result")
        // An empty lookup result posts an empty suggestion list.
        viewModel.addressSuggestions.postValueOnMain(result.map { StateKey(it) })
    }
}
