/*
 * Koin factory that resolves a ComponentScope through ServiceLocator from the given scope and
 * parameters, then asks it to create a PersonalApi and returns that instance.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

public final class ResolveServiceFunction implements Function2 {

    @Override
    public final Object invoke(Object $this$factory, Object it) {
        Scope viewModelOwner = (Scope) $this$factory;
        ParametersHolder contextHolder = (ParametersHolder) it;
        ComponentScope componentScope = (ComponentScope) ServiceLocator.resolve(viewModelOwner, contextHolder, ComponentScope.class, null, null);
        return (PersonalApi) componentScope.create(PersonalApi.class);
    }
}
