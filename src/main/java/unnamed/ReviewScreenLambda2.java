/*
 * Compose content lambda that draws LimitsContent for a captured limits view model and
 * ErrorFormatter when invoked with a host.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewScreenLambda2 implements Function2 {
    public final ErrorFormatter callback;
    public final SetUserLimitsViewModel viewModel;

    public ReviewScreenLambda2(SetUserLimitsViewModel setUserLimitsViewModel, ErrorFormatter errorFormatter, int i) {
        this.viewModel = setUserLimitsViewModel;
        this.callback = errorFormatter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked, and the flags passed on are always
        // MortonCode.spreadBits(9), whatever the caller sent.
        SetUserLimitsKt.LimitsContent(this.viewModel, this.callback, viewStateHost, MortonCode.spreadBits(9));
        return Unit.INSTANCE;
    }
}
