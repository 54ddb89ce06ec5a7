/*
 * Returns the step name of a StepItemValue, read inside a host group that is opened and closed
 * around it. A null item or flag throws.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class StringResolver2 implements Function3 {
   @Override
   public final Object invoke(Object item, Object host, Object changed) {
      StepItemValue value = (StepItemValue)item;
      ViewStateHost stateHost = (ViewStateHost)host;
      ((Integer)changed).getClass();
      value.getClass();
      stateHost.startGroup(370803717);
      String stepName = value.stepName;
      stateHost.endGroup();
      return stepName;
   }
}
