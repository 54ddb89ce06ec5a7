package unnamed

import com.pelvevan.app.screens.pdf.PdfDownloadViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [PdfDownloadViewModel] in AppModuleDefinitions: PdfViewFragment passes the PDF's
 * type, its file name and whether to show the name, in that order.
 */
class PdfDownloadViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> PdfDownloadViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        PdfDownloadViewModel(params[0], params[1], params[2], scope.androidContext())
}
