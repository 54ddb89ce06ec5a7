/*
 * Composable lambda that captures a checkbox row's modifier, label, checked state, click callback
 * and a changed mask. On invocation it renders FilterCheckboxRow with the supplied composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.filters.TransactionHistoryFiltersScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransactionFilterContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final boolean checked;
    public final Function0 onClick;
    public final int changed;

    public TransactionFilterContent(int changed, Modifier modifier, String label, Function0 onClick, boolean checked) {
        this.modifier = modifier;
        this.label = label;
        this.checked = checked;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer viewStateHost = (Composer) composer;
        ((Integer) changedArg).getClass();
        // The stored mask is ORed with 1 before MortonCode.spreadBits, so a stored changed of 4
        // enters as 5. The final 0 is passed unchanged, and the incoming integer is only
        // null-checked.
        TransactionHistoryFiltersScreenKtKt.FilterCheckboxRow(this.modifier, this.label, this.checked, this.onClick, viewStateHost, MortonCode.spreadBits(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
