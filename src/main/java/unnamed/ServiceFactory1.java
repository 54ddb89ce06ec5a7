package unnamed;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Dependency factory picked by kind: 0 builds the fused location client from the scope's context,
 * any other value builds an AuthHolder around the scope's Repository.
 */
public final class ServiceFactory1 implements Function2 {
    public final int kind;

    public ServiceFactory1(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object resolve;
        int i = this.kind;
        Scope single = (Scope) p0;
        ParametersHolder it = (ParametersHolder) p1;
        switch (i) {
            case 0:
                // Bare getClass calls act as null checks, so a null scope or params throws before
                // anything is resolved.
                single.getClass();
                it.getClass();
                FusedLocationProviderClient result = LocationServices.getFusedLocationProviderClient(ModuleExtKt.androidContext(single));
                result.getClass();
                resolve = result;
                break;
            default:
                single.getClass();
                it.getClass();
                resolve = new AuthHolder((Repository) single.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
                break;
        }
        return resolve;
    }
}
