/*
 * Koin factory whose product depends on kind: 0 builds a GsonConverter, and any other value wraps
 * the scope's ServiceLocator2 in a LocatorClient.
 */
package unnamed;

import org.koin.core.scope.Scope;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class GsonServiceFactory implements Function2 {
    public final int kind;

    public GsonServiceFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object params) {

        final Scope scope = (Scope) scopeArg;
        if (this.kind != 0) {
            final Object locator = scope.get(Reflection.getOrCreateKotlinClass(ServiceLocator2.class), null, null);
            return new LocatorClient((ServiceLocator2) locator);
        }
        // The Gson lookup and the getClass null check run before the converter is built, so a
        // scope without Gson fails here.
        final Object gson = scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        ((Gson) gson).getClass();
        return new GsonConverter();
    }
}
