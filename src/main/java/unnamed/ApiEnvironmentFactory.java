package unnamed;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Reads the API base URL setting once, when the network module first builds the API client.
 */
public final class ApiEnvironmentFactory implements Function2<Scope, ParametersHolder, ApiEnvironment> {
    @Override
    public final ApiEnvironment invoke(Scope scope, ParametersHolder parameters) {
        return ApiEnvironment.Companion.fromSettings();
    }
}
