/*
 * Koin definition that builds PersonalDetailsViewModel from nine dependencies, each resolved from
 * the scope by its parameter's type. It takes nothing from the call's parameters.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [PersonalDetailsViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class PersonalDetailsViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> PersonalDetailsViewModel {
    /**
     * Each scope.get is typed by the constructor parameter in its position.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PersonalDetailsViewModel =
        PersonalDetailsViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(),
        )
}
