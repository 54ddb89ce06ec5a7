package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the JobSubmitter DiModuleLoader names EDIT: the account's job details, edited in place. */
class EditJobSubmitterDefinition(val kind: Int) : (Scope, ParametersHolder) -> JobSubmitter {
    override fun invoke(scope: Scope, params: ParametersHolder): JobSubmitter =
        JobDescriptionEditStrategy(scope.get(), scope.get(), scope.get())
}
