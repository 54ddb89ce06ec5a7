package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class DependencyFactoryLambda implements Function2 {
    public final int variant;

    public DependencyFactoryLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Variant 0 resolves the contact API from a component scope; every other value
                // builds the interactor wrapper.
                return (ContactUsApi) ((ComponentScope) ServiceLocator.resolve((Scope) obj, (ParametersHolder) obj2, ComponentScope.class, null, null)).get(ContactUsApi.class);
            default:
                Scope viewModelOwner = (Scope) obj;
                ParametersHolder contextHolder6 = (ParametersHolder) obj2;
                return new InteractorWrapper((Interactor) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(Interactor.class)));
        }
    }
}
