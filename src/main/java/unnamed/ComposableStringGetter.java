/*
 * Three-argument function that returns the text field of the StepItemValue it receives, read
 * between startGroup and endGroup on the ViewStateHost; the integer argument is only cast and
 * null-checked.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ComposableStringGetter implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StepItemValue stepItemValue = (StepItemValue) obj;
        ViewStateHost viewStateHost = (ViewStateHost) obj2;
        ((Integer) obj3).getClass();
        stepItemValue.getClass();
        viewStateHost.startGroup(872971729);
        String str2 = stepItemValue.text;
        viewStateHost.endGroup();
        return str2;
    }
}
