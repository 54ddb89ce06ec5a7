package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the app's SessionStore, which AppModuleDefinitions registers as its one singleton. */
class SessionStoreDefinition(val kind: Int) : (Scope, ParametersHolder) -> SessionStore {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionStore = SessionStoreImpl()
}
