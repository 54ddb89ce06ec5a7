/*
 * Function0 whose kind picks the work. Kind 0 reads a dimension from a Context target, and any
 * other kind clears a mutable state target to null.
 */
package unnamed;

import android.content.Context;

import com.pelvevan.app.common.views.CurrencyWithAmountView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchableFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                int defaultValue = CurrencyWithAmountView.DEFAULT_VALUE;
                // Returns the dimension as whole pixels, boxed as an Integer.
                return Integer.valueOf(context.getResources().getDimensionPixelSize(2131165377));
            default:
                ((MutableValueState) this.target).setValue(null);
                return Unit.INSTANCE;
        }
    }
}
