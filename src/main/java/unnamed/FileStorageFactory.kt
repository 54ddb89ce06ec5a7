package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the FileStorage that ServiceBindings binds (kind 2). */
class FileStorageFactory(val kind: Int) : (Scope, ParametersHolder) -> FileStorage {
    override fun invoke(scope: Scope, params: ParametersHolder): FileStorage = FileStorage()
}
