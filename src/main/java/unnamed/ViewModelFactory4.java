/*
 * Koin definition callback that builds a new object on each call: kind 0 an ErrorMessageResolver,
 * any other kind a LoginWithStoredPassword built from scope dependencies.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactory4 implements Function2 {
    public final int kind;

    public ViewModelFactory4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch(this.kind) {
            default: {
                Scope scope = (Scope)object;
                ParametersHolder params = (ParametersHolder)object2;
                // The getClass calls only null-check the arguments; the parameters supply no
                // values here.
                scope.getClass();
                params.getClass();
                // Both constructor arguments are resolved from the scope by class, without a
                // qualifier.
                return new LoginWithStoredPassword((AuthDataSource)scope.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null), (AccountRepository)scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            }
            case 0: 
        }
        Scope scope = (Scope)object;
        ParametersHolder params = (ParametersHolder)object2;
        scope.getClass();
        params.getClass();
        return new ErrorMessageResolver();
    }
}
