package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of ContactUsViewModel in AppModuleDefinitions; [kind] 0 is its only variant. */
internal class ContactUsViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> ContactUsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ContactUsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
