package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the interceptor that unwraps the API envelope and maps its errors.
 */
public final class ApiResponseFactory implements Function2<Scope, ParametersHolder, ApiResponseMappingInterceptor> {
    @Override
    public final ApiResponseMappingInterceptor invoke(Scope scope, ParametersHolder parameters) {
        return new ApiResponseMappingInterceptor();
    }
}
