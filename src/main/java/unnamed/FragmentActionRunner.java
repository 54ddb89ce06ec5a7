/*
 * Runs one of two actions chosen by kind: it either invokes a stored callback or closes a deposit
 * web-view fragment.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.deposit.depositwebview.DepositWebViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public FragmentActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a Function0 target, and any other kind needs a DepositWebViewFragment; a
        // mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((DepositWebViewFragment) this.target).closeFragment();
                return Unit.INSTANCE;
        }
    }
}
