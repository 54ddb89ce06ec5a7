/*
 * Deferred composable call that captures every input of the deposit screen content. When invoked
 * with a ViewStateHost, it forwards them unchanged and in the same order to
 * DepositScreenKt.DepositContent.
 */
package unnamed;

import java.util.ArrayList;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositScreenKt;
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DepositScreenCallback implements Function2 {
    public final LoadingState state;
    public final ActionScope amountField;
    public final boolean enabled;
    public final Function1 onChange;
    public final ArrayList items;
    public final ComposerState format;
    public final boolean loading;
    public final DepositViewModel.DepositState mode;
    public final String currency;
    public final ActionScope limitField;
    public final boolean visible;
    public final String hint;
    public final boolean focused;
    /**
     * minLength and maxLength are passed through without any check here.
     */
    public final int minLength;
    public final int maxLength;

    /**
     * The trailing int parameter is not stored. Each other argument is kept in the field of the
     * matching position.
     */
    public DepositScreenCallback(LoadingState loadingState, ActionScope amountField, boolean enabled, Function1 onChange, ArrayList items, ComposerState composerState, boolean loading, DepositViewModel.DepositState depositState, String currency, ActionScope limitField, boolean visible, String hint, boolean focused, int minLength, int maxLength, int i) {
        this.state = loadingState;
        this.amountField = amountField;
        this.enabled = enabled;
        this.onChange = onChange;
        this.items = items;
        this.format = composerState;
        this.loading = loading;
        this.mode = depositState;
        this.currency = currency;
        this.limitField = limitField;
        this.visible = visible;
        this.hint = hint;
        this.focused = focused;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        ViewStateHost host = (ViewStateHost) obj;
        ((Integer) arg).getClass();
        // The Integer argument is only null-checked and does not affect the call. The flags are
        // always spreadBits(9), since 9 | 1 is 9.
        int flags = MortonCode.spreadBits(9 | 1);
        // Argument order must match DepositContent's parameter list exactly. Several neighbours
        // share a type (two ActionScope fields, four booleans, two Strings and two ints), so a
        // swapped pair would still compile.
        DepositScreenKt.DepositContent(this.state, this.amountField, this.enabled, this.onChange, this.items, this.format, this.loading, this.mode, this.currency, this.limitField, this.visible, this.hint, this.focused, this.minLength, this.maxLength, host, flags);
        return Unit.INSTANCE;
    }
}
