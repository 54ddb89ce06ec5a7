/*
 * Captures every argument of ScreenContent.show so the screen can be drawn later from just a
 * ViewStateHost. The captured values are a balance result, a title, two flags, six callbacks and a
 * changed mask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    public final Function0<Unit> onAction;
    public final Function0<Unit> onBack;
    public final BalanceResult balanceResult;
    public final boolean showBack;
    public final String title;
    public final boolean dismissible;
    public final Function0<Unit> onSecondary;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onNext;
    public final int changed;

    public ScreenContentLambda3(BalanceResult balanceResult, String title, boolean dismissible, boolean showBack, Function0<Unit> onConfirm, Function0<Unit> onDismiss, Function0<Unit> onBack, Function0<Unit> onAction, Function0<Unit> onSecondary, Function0<Unit> onNext, int changed) {
        super();
        this.balanceResult = balanceResult;
        this.title = title;
        this.dismissible = dismissible;
        this.showBack = showBack;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onSecondary = onSecondary;
        this.onNext = onNext;
        this.changed = changed;
    }

    public final void invoke(ViewStateHost composer) {
        // Bit 0 is set before the mask goes through spreadBits; for example changed = 6 becomes 7,
        // and 7 stays 7.
        int v = this.changed | 1;

        // Arguments are forwarded in the constructor's order, which differs from the field
        // declaration order, so show's parameter order is the one to check when editing.
        ScreenContent.show(this.balanceResult, this.title, this.dismissible, this.showBack, this.onConfirm, this.onDismiss, this.onBack, this.onAction, this.onSecondary, this.onNext, composer, MortonCode.spreadBits(v));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The mask given to show comes from the stored changed field, not from p2.
        invoke((ViewStateHost) p1);
        return Unit.INSTANCE;
    }
}
