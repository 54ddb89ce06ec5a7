/*
 * Stores each received locale as selectedLanguage in the view model's state and keeps the other
 * state fields unchanged.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.UnauthorizedMainMenuMainViewModel
import com.pelvevan.domain.models.content.RemoteLocale
import kotlinx.coroutines.flow.update

class LocaleCollector(private val vm: UnauthorizedMainMenuMainViewModel) : suspend (RemoteLocale) -> Unit {
    override suspend fun invoke(locale: RemoteLocale) {
        vm.state.update { it.copy(selectedLanguage = locale) }
    }
}
