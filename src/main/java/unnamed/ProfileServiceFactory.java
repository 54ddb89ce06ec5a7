package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

/**
 * Factory that resolves the component scope and builds a WithdrawalApi from it.
 */
public final class ProfileServiceFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return (WithdrawalApi) ((ComponentScope) ServiceLocator.resolve((Scope) obj, (ParametersHolder) obj2, ComponentScope.class, null, null)).create(WithdrawalApi.class);
    }
}
