package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the HTTP logging interceptor: request and response lines only, so no body or header reaches the log.
 */
public final class LoggingInterceptorFactory implements Function2<Scope, ParametersHolder, HttpLoggingInterceptor> {
    @Override
    public final HttpLoggingInterceptor invoke(Scope scope, ParametersHolder parameters) {
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }
}
