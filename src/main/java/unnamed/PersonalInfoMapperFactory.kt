package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the PersonalInfoMapper that ServiceBindings binds (kind 2): the account and the provinces. */
class PersonalInfoMapperFactory(val kind: Int) : (Scope, ParametersHolder) -> PersonalInfoMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): PersonalInfoMapper =
        PersonalInfoMapper(scope.get(), scope.get())
}
