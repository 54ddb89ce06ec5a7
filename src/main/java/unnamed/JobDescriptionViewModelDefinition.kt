package unnamed

import android.os.Bundle
import com.pelvevan.app.screens.auth.register.job.JobDescriptionViewModel
import com.pelvevan.domain.models.JobDescriptionStrategyType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Builds the job form's view model (AppModuleDefinitions registers it) with the JobSubmitter of the
 * strategy its screen's arguments name ("strategyType"); registration when they name none.
 */
class JobDescriptionViewModelDefinition(private val kind: Int) : (Scope, ParametersHolder) -> JobDescriptionViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): JobDescriptionViewModel {
        val type = params.getOrNull<Bundle>()?.getSerializable("strategyType") as? JobDescriptionStrategyType
            ?: JobDescriptionStrategyType.REGISTRATION
        return JobDescriptionViewModel(scope.get(named(type)), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
