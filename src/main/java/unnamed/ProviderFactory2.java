/*
 * Koin factory with two branches chosen by kind. Kind 0 builds a new ConfigStore with no
 * dependencies, and any other kind builds a PaymentStateHolder from a PaymentStateSource fetched
 * from the scope.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProviderFactory2 implements Function2 {
    public final int kind;

    public ProviderFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Scope scope2 = (Scope) o;
        ParametersHolder contextHolder = (ParametersHolder) o1;
        // Both branches reject a null scope or parameter holder through Kotlin's parameter checks
        // before building anything.
        switch (kind) {
          case 0:
              Intrinsics.checkNotNullParameter(scope2, "$this$single");
              Intrinsics.checkNotNullParameter(contextHolder, "it");
              return new ConfigStore();
          default:
              Intrinsics.checkNotNullParameter(scope2, "$this$single");
              Intrinsics.checkNotNullParameter(contextHolder, "it");
              return new PaymentStateHolder((PaymentStateSource) scope2.get(Reflection.getOrCreateKotlinClass(PaymentStateSource.class), null, null));
        }
    }
}
