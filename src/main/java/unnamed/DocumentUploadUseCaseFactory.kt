/*
 * A Koin definition that reads nothing from the scope or parameters and builds a new
 * DocumentUploadUseCase per call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the DocumentUploadUseCase that ServiceBindings binds (kind 1). */
class DocumentUploadUseCaseFactory(val kind: Int) :
    (Scope, ParametersHolder) -> DocumentUploadUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): DocumentUploadUseCase =
        DocumentUploadUseCase()
}
