/*
 * On any search error, logs it and posts an empty suggestion list, which replaces the previous
 * suggestions.
 */
package unnamed

import timber.log.Timber

class SearchAddressErrorHandler(private val viewModel: DynamicRegistrationViewModel) : suspend (Throwable) -> Unit {

    override suspend fun invoke(p1: Throwable) {
        Timber.i("DynamicRegistrationViewModel searchAddressFlow error $p1")
        viewModel.addressSuggestions.postValue(listOf())
    }
}
