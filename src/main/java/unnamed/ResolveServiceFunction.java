package unnamed;

import kotlin.jvm.functions.Function2;

public final class ResolveServiceFunction implements Function2 {

    @Override
    public final Object invoke(Object $this$factory, Object it) {
        // The first argument is the owner used for lookup; the second is the parameter holder.
        ViewModelOwner viewModelOwner = (ViewModelOwner) $this$factory;
        ContextHolder6 contextHolder = (ContextHolder6) it;
        // A ComponentScope is resolved first, and PersonalApi is created from it.
        ComponentScope componentScope = (ComponentScope) ServiceLocator.resolve(viewModelOwner, contextHolder, ComponentScope.class, null, null);
        return (PersonalApi) componentScope.create(PersonalApi.class);
    }
}
