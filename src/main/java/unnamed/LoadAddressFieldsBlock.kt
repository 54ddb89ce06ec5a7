package unnamed

import com.pelvevan.app.screens.mainmenu.main.changeaddress.ChangeAddressViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The change-address view model's first load: its address fields, through [ChangeAddressLoader]. */
class LoadAddressFieldsBlock(
    private val viewModel: ChangeAddressViewModel,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = ChangeAddressLoader(viewModel).load()
}
