package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the SourceFile that ServiceBindings binds (kind 1): the AccountRepository from the scope,
 * the file from the parameters it is asked with.
 */
class SourceFileFactory(val kind: Int) : (Scope, ParametersHolder) -> SourceFile {
    override fun invoke(scope: Scope, params: ParametersHolder): SourceFile =
        SourceFile(scope.get(), params.get())
}
