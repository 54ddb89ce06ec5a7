package unnamed;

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
                return (ContactUsApi) ((ComponentScope) ServiceLocator.resolve((ViewModelOwner) obj, (ContextHolder6) obj2, ComponentScope.class, null, null)).get(ContactUsApi.class);
            default:
                ViewModelOwner viewModelOwner = (ViewModelOwner) obj;
                ContextHolder6 contextHolder6 = (ContextHolder6) obj2;
                return new InteractorWrapper((Interactor) viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(Interactor.class)));
        }
    }
}
