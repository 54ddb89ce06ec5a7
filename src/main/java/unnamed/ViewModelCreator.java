package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ViewModelCreator implements Function2 {
   @Override
   public final Object invoke(Object first, Object second) {
      ViewModelOwner scope = (ViewModelOwner)first;
      ContextHolder6 params = (ContextHolder6)second;
      scope.getClass();
      params.getClass();
      // Resolves SdDependency by class with no qualifier or parameters and wraps it in a new
      // holder on every call.
      return new SdHolder((SdDependency)scope.get(null, null, Reflection.a(SdDependency.class)));
   }
}
