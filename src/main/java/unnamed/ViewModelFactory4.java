package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Kind 0 builds an ErrorMessageResolver with no dependencies. Any other kind builds
 * LoginWithStoredPassword from two injected repositories.
 */
public final class ViewModelFactory4 implements Function2 {
    public final int kind;

    public ViewModelFactory4(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch(this.kind) {
            default: {
                Scope viewModelOwner = (Scope)object;
                ParametersHolder contextHolder6 = (ParametersHolder)object2;
                // Both arguments must be non-null, or getClass() throws NullPointerException.
                viewModelOwner.getClass();
                contextHolder6.getClass();
                return new LoginWithStoredPassword((AuthDataSource)viewModelOwner.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null), (AccountRepository)viewModelOwner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
            }
            case 0: 
        }
        Scope viewModelOwner = (Scope)object;
        ParametersHolder contextHolder6 = (ParametersHolder)object2;
        viewModelOwner.getClass();
        contextHolder6.getClass();
        return new ErrorMessageResolver();
    }
}
