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
 * the owner's Repository.
 */
public final class JsonServiceFactory implements Function2 {
    public final int kind;

    public JsonServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Scope viewModelOwner = (Scope) obj;
                ParametersHolder contextHolder6 = (ParametersHolder) obj2;
                viewModelOwner.getClass();
                contextHolder6.getClass();
                // Without this adapter Gson would fall back to reflective handling of
                // ZonedDateTime fields.
                Gson create = new GsonBuilder().registerTypeAdapter(ZonedDateTime.class, ZonedDateTimeTypeAdapter.INSTANCE).create();
                create.getClass();
                return create;
            default:
                Scope viewModelOwner2 = (Scope) obj;
                ParametersHolder contextHolder62 = (ParametersHolder) obj2;
                viewModelOwner2.getClass();
                contextHolder62.getClass();
                // Arguments are null-checked first; the second argument is otherwise unused.
                return new PaymentProcessor((Repository) viewModelOwner2.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
        }
    }
}
