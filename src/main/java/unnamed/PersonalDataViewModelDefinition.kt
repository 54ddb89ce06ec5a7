package unnamed

import com.pelvevan.app.screens.mainmenu.main.personaldata.PersonalDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of [PersonalDataViewModel] in AppModuleDefinitions; [kind] 0 is its only variant. */
class PersonalDataViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> PersonalDataViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = PersonalDataViewModel(scope.get(), scope.get(), scope.get())
}
