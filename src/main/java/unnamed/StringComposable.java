/*
 * Function3 that returns the string ComposeFormUtils.registerStringResource yields for the
 * captured label and the received StepItemValue's textKey, computed inside a group on the
 * ViewStateHost; the integer argument is only cast and null-checked.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class StringComposable implements Function3 {
    public final String label;

    public StringComposable(String str) {
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StepItemValue stepItemValue = (StepItemValue) obj;
        ViewStateHost viewStateHost = (ViewStateHost) obj2;
        ((Integer) obj3).getClass();
        stepItemValue.getClass();
        viewStateHost.startGroup(-1637035880);
        String textKey = stepItemValue.textKey;
        // The trailing 0 is passed as this call's flag argument, whatever the integer argument
        // held.
        String str2 = ComposeFormUtils.registerStringResource(label, textKey, viewStateHost, 0);
        viewStateHost.endGroup();
        return str2;
    }
}
