package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ClipboardHelper that ServiceBindings binds (kind 2). */
class ClipboardHelperFactory(val kind: Int, variant: Byte) :
    (Scope, ParametersHolder) -> ClipboardHelper {
    override fun invoke(scope: Scope, params: ParametersHolder): ClipboardHelper = ClipboardHelper()
}
