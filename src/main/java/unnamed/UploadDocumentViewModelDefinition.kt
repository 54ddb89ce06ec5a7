package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [UploadDocumentViewModel] in AppModuleDefinitions; [kind] 0 is its only
 * variant. No module registers its document pieces, so the definition builds them over the
 * operator API and the account repository.
 */
class UploadDocumentViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> UploadDocumentViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): UploadDocumentViewModel {
        val api = scope.get<PersonalApi>()
        return UploadDocumentViewModel(
            uploadRepository = UploadRepository(api),
            permissionHelper = PermissionHelper(PermissionHelper.Uploader(scope.get())),
            documentUploader = DocumentUploader(scope.get()),
            navigator = AppNavigator(),
            fetchPolicySource = UserDataSource(scope.get()),
            documentTypeProvider = DocumentTypeProvider(SectionKindRepository(api)),
        )
    }
}
