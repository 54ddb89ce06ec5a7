package unnamed

import com.pelvevan.domain.models.auth.RegisterDataBundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the RegisterDataBundle that DiModuleLoader registers: the registration's data, empty until the player fills it. */
class RegisterDataBundleDefinition(val kind: Int, val kind2: Int) : (Scope, ParametersHolder) -> RegisterDataBundle {
    override fun invoke(scope: Scope, params: ParametersHolder): RegisterDataBundle = RegisterDataBundle()
}
