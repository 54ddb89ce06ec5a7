package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the ProfileFieldsMapper that ServiceBindings binds (kind 2) over the scope's ProfileRepository. */
internal class ProfileFieldsMapperFactory(val kind: Int) : (Scope, ParametersHolder) -> ProfileFieldsMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileFieldsMapper = ProfileFieldsMapper(scope.get())
}
