/*
 * Builds one of two dependencies from a Koin scope, chosen by kind. Kind 0 builds a fused location
 * client from the scope's Android context, and any other kind builds an AuthHolder around the
 * scope's Repository.
 */
package unnamed;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory1 implements Function2 {
    public final int kind;

    public ServiceFactory1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object resolve;
        Scope scope = (Scope) p0;
        ParametersHolder params = (ParametersHolder) p1;
        switch (this.kind) {
            case 0:
                // These getClass calls throw NullPointerException on a null scope or params;
                // params is otherwise unused.
                scope.getClass();
                params.getClass();
                FusedLocationProviderClient result = LocationServices.getFusedLocationProviderClient(ModuleExtKt.androidContext(scope));
                // A null client would throw here, so only a non-null result is returned.
                result.getClass();
                resolve = result;
                break;
            default:
                scope.getClass();
                params.getClass();
                resolve = new AuthHolder((Repository) scope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
                break;
        }
        return resolve;
    }
}
