/*
 * A Koin definition, written against Kotlin's Function2 interface, that returns a
 * CookieInterceptor built without anything from the scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the interceptor that sends the session cookie.
 */
public final class CookieInterceptorFactory implements Function2<Scope, ParametersHolder, CookieInterceptor> {
    /**
     * Koin calls this as a Kotlin (Scope, ParametersHolder) lambda.
     */
    @Override
    public final CookieInterceptor invoke(Scope scope, ParametersHolder parameters) {
        // Neither argument is read, and each call makes a fresh interceptor.
        return new CookieInterceptor();
    }
}
