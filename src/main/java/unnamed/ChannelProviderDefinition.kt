package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the ChannelProvider that DiModuleLoader registers and PushHelper reads: the screens push
 * messages must not interrupt (ScreenClassNames).
 */
class ChannelProviderDefinition(val kind: Int) : (Scope, ParametersHolder) -> ChannelProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): ChannelProvider = ScreenClassNames()
}
