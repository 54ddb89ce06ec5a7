package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [HelpUploadViewModel] in AppModuleDefinitions; [kind] 0 is its only variant.
 * No module registers its document pieces, so the definition builds them over the operator API.
 */
class HelpUploadViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> HelpUploadViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        HelpUploadViewModel(UploadRepository(scope.get()), scope.get(), DocumentUploader(scope.get()), scope.get())
}
