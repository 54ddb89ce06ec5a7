package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.filters.TransactionHistoryFiltersScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the FilterCheckboxRow arguments so the row can be re-run at recomposition.
 */
public final class TransactionFilterContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final boolean checked;
    public final Function0 onClick;
    public final int changed;

    /**
     * Constructor parameter order differs from field order: changed comes first and checked last.
     * Callers have to match this order, not the field list.
     */
    public TransactionFilterContent(int changed, Modifier modifier, String label, Function0 function0, boolean checked) {
        this.modifier = modifier;
        this.label = label;
        this.checked = checked;
        this.onClick = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer viewStateHost = (Composer) obj;
        ((Integer) obj2).getClass();
        TransactionHistoryFiltersScreenKtKt.FilterCheckboxRow(this.modifier, this.label, this.checked, this.onClick, viewStateHost, MortonCode.spreadBits(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
