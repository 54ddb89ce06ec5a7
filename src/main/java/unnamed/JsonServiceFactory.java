/*
 * Koin factory lambda that builds one of two objects depending on the kind chosen at construction,
 * creating a new instance on each invoke.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelvevan.data.network.typeadapters.ZonedDateTimeTypeAdapter;

import java.time.ZonedDateTime;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Kind 0 builds a Gson that handles ZonedDateTime; any other kind builds a PaymentProcessor from
 * the Repository in the Koin scope.
 */
public final class JsonServiceFactory implements Function2 {
    public final int kind;

    public JsonServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        switch (this.kind) {
            case 0:
                Scope scope = (Scope) scopeArg;
                ParametersHolder parameters = (ParametersHolder) parametersArg;
                // These getClass calls act as null checks and throw NullPointerException for a
                // missing scope or parameters.
                scope.getClass();
                parameters.getClass();
                // Only ZonedDateTime gets a custom adapter; every other type uses Gson's defaults.
                Gson gson = new GsonBuilder().registerTypeAdapter(ZonedDateTime.class, ZonedDateTimeTypeAdapter.INSTANCE).create();
                gson.getClass();
                return gson;
            default:
                // Any kind other than 0, including negative values, takes this branch.
                Scope processorScope = (Scope) scopeArg;
                ParametersHolder processorParameters = (ParametersHolder) parametersArg;
                processorScope.getClass();
                processorParameters.getClass();
                // Null qualifier and null parameters ask the scope for the default Repository
                // binding; if none exists, the Koin lookup fails here.
                return new PaymentProcessor((Repository) processorScope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
        }
    }
}
