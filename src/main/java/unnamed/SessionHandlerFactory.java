/*
 * Koin definition function written in Java against Kotlin's Function2 that builds the session
 * cookie holder.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the holder of the session cookie.
 */
public final class SessionHandlerFactory implements Function2<Scope, ParametersHolder, SessionHandler> {
    @Override
    public final SessionHandler invoke(Scope scope, ParametersHolder parameters) {
        // Each call returns a separate holder with no cookie. Code that stores the cookie and code
        // that reads it see the same cookie only when they receive the same instance.
        return new SessionHandler();
    }
}
