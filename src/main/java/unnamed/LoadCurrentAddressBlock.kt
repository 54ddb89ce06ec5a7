package unnamed

import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the countries the address may be in and picks the player's own (by its name in the
 * personal details) as the current and selected one.
 */
class LoadCurrentAddressBlock(
    private val viewModel: ChangeAddressViewModel,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val countries = vm.repository.provider.fetchCountryList()
        vm.suggestions = countries
        val countryName = vm.addressStore.fetchProfileFields()[FieldKey.Country]?.first?.toString()
        val current = countries.firstOrNull { it.text == countryName }
        vm.currentAddress = current
        current?.let { vm.selectedAddress.postValue(it) }
    }
}
