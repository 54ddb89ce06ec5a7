package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Same as the withdrawal factory, but builds RegistrationApi.
 */
public final class ProfileServiceFactory2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return (RegistrationApi) ((ComponentScope) ServiceLocator.resolve((ViewModelOwner) obj, (ContextHolder6) obj2, ComponentScope.class, null, null)).create(RegistrationApi.class);
    }
}
