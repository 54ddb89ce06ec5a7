/*
 * Composable callback that renders the customer card screen for the captured controller and passes
 * ChangedFlags.update(9) as its flags. The int constructor argument and the int passed to invoke
 * are both ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda11 implements Function2 {
    public final CustomerCardController controller;

    public ScreenContentLambda11(CustomerCardController customerCardController, int i) {
        this.controller = customerCardController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Number) obj2).intValue();
        CustomerCardKt.customerCardScreen(this.controller, viewStateHost, ChangedFlags.update(9));
        return Unit.INSTANCE;
    }
}
