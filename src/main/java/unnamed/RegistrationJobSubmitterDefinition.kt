package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the JobSubmitter DiModuleLoader names REGISTRATION over the registration's data. */
class RegistrationJobSubmitterDefinition(val kind: Int) : (Scope, ParametersHolder) -> JobSubmitter {
    override fun invoke(scope: Scope, params: ParametersHolder): JobSubmitter =
        JobDescriptionRegistrationStrategy(scope.get())
}
