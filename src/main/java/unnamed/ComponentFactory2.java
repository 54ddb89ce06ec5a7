/*
 * Koin definition factory that builds one of three singletons, picked by the kind given at
 * construction. Kind 0 picks a biometric implementation from the value BiometricStatusMapper.map
 * returns for Brand.BrandCompanion. Kind 1 builds a DepositController, and any other kind builds a
 * ProfileStore, each from a dependency fetched from the scope.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ComponentFactory2 implements Function2 {
    public final int kind;

    public ComponentFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Object result = null;
        Scope scope2 = (Scope) o;
        ParametersHolder params = (ParametersHolder) o1;
        // Each branch checks that the scope receiver and the parameters are non-null before
        // building anything.
        switch (kind) {
          case 0:
              Intrinsics.checkNotNullParameter(scope2, "$this$single");
              Intrinsics.checkNotNullParameter(params, "it");
              // A mapped value of 0 gives BiometricNone, 1 gives BiometricFingerprint and 2 gives
              // BiometricFace; any other value calls Assertions.fail().
              int impl = BiometricStatusMapper.map(Brand.BrandCompanion);
              if (impl != 0) {
                  if (impl != 1) {
                      if (impl == 2) {
                          result = new BiometricFace();
                      } else {
                          Assertions.fail();
                      }
                  } else {
                      result = new BiometricFingerprint();
                  }
              } else {
                  result = new BiometricNone();
              }
              return result;
          case 1:
              Intrinsics.checkNotNullParameter(scope2, "$this$single");
              Intrinsics.checkNotNullParameter(params, "it");
              // The data source is looked up from the scope by its Kotlin class, with no qualifier
              // and no parameters.
              return new DepositController((DepositDataSource) scope2.get(Reflection.getOrCreateKotlinClass(DepositDataSource.class), null, null));
          default:
              Intrinsics.checkNotNullParameter(scope2, "$this$single");
              Intrinsics.checkNotNullParameter(params, "it");
              return new ProfileStore((AccountRepository) scope2.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
