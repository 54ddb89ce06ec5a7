/*
 * Koin definition that returns a new PhoneCodeDialog on each call, taking nothing from the scope
 * or parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PhoneCodeDialog that DiModuleLoader registers. */
class PhoneCodeDialogDefinition(val kind: Int) : (Scope, ParametersHolder) -> PhoneCodeDialog {
    override fun invoke(scope: Scope, params: ParametersHolder): PhoneCodeDialog = PhoneCodeDialog()
}
