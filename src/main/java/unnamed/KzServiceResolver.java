package unnamed;

import kotlin.jvm.functions.Function2;

public final class KzServiceResolver implements Function2 {
   @Override
   public final Object invoke(Object first, Object second) {
      ViewModelOwner scope = (ViewModelOwner)first;
      ContextHolder6 params = (ContextHolder6)second;
      // The component is resolved with no qualifier and no extra parameters before KzService is
      // looked up inside it.
      ComponentScope component = (ComponentScope)ServiceLocator.resolve(scope, params, ComponentScope.class, null, null);
      return (KzService)component.getService(KzService.class);
   }
}
