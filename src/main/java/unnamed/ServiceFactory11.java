/*
 * Koin factory with three definitions chosen by kind. Kind 0 makes a DefaultBaseModel with no
 * inputs, kind 1 a BonusDelegate around a BonusSource, and any other kind a NonNullDelegate around
 * an AccountRepository.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory11 implements Function2 {
    public final int kind;

    public ServiceFactory11(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Scope scope = (Scope) o;
        ParametersHolder params = (ParametersHolder) o1;
        // Each branch first null-checks the scope and the parameter holder; dependencies come from
        // the scope, not from the parameters.
        switch (kind) {
          case 0:
              Intrinsics.checkNotNullParameter(scope, "$this$single");
              Intrinsics.checkNotNullParameter(params, "it");
              return new DefaultBaseModel();
          case 1:
              Intrinsics.checkNotNullParameter(scope, "$this$single");
              Intrinsics.checkNotNullParameter(params, "it");
              // scope.get looks the type up by its Kotlin class, with no qualifier and no
              // parameters.
              return new BonusDelegate((BonusSource) scope.get(Reflection.getOrCreateKotlinClass(BonusSource.class), null, null));
          default:
              Intrinsics.checkNotNullParameter(scope, "$this$single");
              Intrinsics.checkNotNullParameter(params, "it");
              return new NonNullDelegate((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
