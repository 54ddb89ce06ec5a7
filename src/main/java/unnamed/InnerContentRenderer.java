/*
 * Renders one of two text blocks as a three-argument composable lambda. With showResend it shows a
 * prompt and a debounced link that calls onRetry. Otherwise it shows an expiration label followed
 * by animated digits taken from state and stepNumber.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class InnerContentRenderer implements Function3 {

    public final boolean showResend;
    public final Function0 onRetry;
    public final Integer stepNumber;
    public final TimerState2 state;

    /**
     * stepNumber may be null, and it is then shown as 0.
     */
    public InnerContentRenderer(boolean z, Function0 function0, Integer num, TimerState2 timerState2) {
        this.showResend = z;
        this.onRetry = function0;
        this.stepNumber = num;
        this.state = timerState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LocalEventHandler Column = (LocalEventHandler) obj;
        ViewStateHost viewStateHost = (ViewStateHost) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        Column.getClass();
        // The second argument is true unless bit 16 is set and bit 0 is clear: changed 16 gives
        // false, while 0, 1 and 17 give true. When shouldExecute declines, the group is skipped
        // with skipToGroupEnd.
        if (viewStateHost.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
            if (this.showResend) {
                // Each branch opens its own replace group with a distinct key and closes it before
                // leaving. This keeps the two layouts apart and keeps start and end calls paired.
                viewStateHost.startReplaceGroup(1319702685);
                ProviderComposables.renderLabeledButton(ComposeUtilsKt.formatStringResource("register_didnt_receive_sms", new Object[0], viewStateHost, 6), null, LocalsAccessor.getLocalFocusManager(viewStateHost).textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, null, LocalsAccessor.getLocalTypography(viewStateHost).bodySmall, viewStateHost, 0, 0, 65530);
                String strFormatStringResource = ComposeUtilsKt.formatStringResource("register_changestep", new Object[0], viewStateHost, 6);
                // Clicks on the change-step text call onRetry, debounced over 600 milliseconds.
                androidx.compose.ui.Modifier modDebouncedClickable$default = ComposeUtilsKt.debouncedClickable(androidx.compose.ui.Modifier.Companion, 600L, this.onRetry);
                ProviderComposables.renderLabeledButton(strFormatStringResource, modDebouncedClickable$default, LocalsAccessor.getLocalFocusManager(viewStateHost).textAccent, 0L, 0L, null, 0L, 0, false, 0, 0, null, LocalsAccessor.getLocalTypography(viewStateHost).bodyLarge, viewStateHost, 0, 0, 65528);
                viewStateHost.endReplaceGroup();
            } else {
                viewStateHost.startReplaceGroup(1320308549);
                ProviderComposables.renderLabeledButton(ComposeUtilsKt.formatStringResource("confirmation_code.expiration", new Object[0], viewStateHost, 6), null, LocalsAccessor.getLocalFocusManager(viewStateHost).textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, null, LocalsAccessor.getLocalTypography(viewStateHost).bodySmall, viewStateHost, 0, 0, 65530);
                // The current int value of state goes to AnimatedDigits, together with the step
                // number, or 0 when it is null.
                int value = this.state.getIntValue();
                Integer stepNumber = this.stepNumber;
                ComposeFormUtils.AnimatedDigits(value, stepNumber != null ? stepNumber.intValue() : 0, LocalsAccessor.getLocalTypography(viewStateHost).bodyLarge, LocalsAccessor.getLocalFocusManager(viewStateHost).textPrimary, viewStateHost, 0);
                viewStateHost.endReplaceGroup();
            }
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
