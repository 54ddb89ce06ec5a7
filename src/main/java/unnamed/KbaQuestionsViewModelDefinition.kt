package unnamed

import com.pelvevan.app.screens.mainmenu.main.kba.KbaQuestionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the KbaQuestionsViewModel that AppModuleDefinitions registers, every dependency from the
 * scope.
 */
class KbaQuestionsViewModelDefinition(val kind: Int) :
    (Scope, ParametersHolder) -> KbaQuestionsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): KbaQuestionsViewModel =
        KbaQuestionsViewModel(scope.get())
}
