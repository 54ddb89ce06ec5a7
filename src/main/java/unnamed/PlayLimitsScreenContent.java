/*
 * Two-argument function that replays a PlayLimitsContentKt.LimitValueField call. It uses the
 * modifier, value lists, selection callback and state captured at construction, and draws through
 * the ViewStateHost passed at invoke time.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayLimitsScreenContent implements Function2 {
    public final int $$dirty;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function1 $onValueSelected;
    public final List $selectedValues;
    public final ActionScope $state;
    public final List $values;

    public PlayLimitsScreenContent(androidx.compose.ui.Modifier modifier, List values, Function1 onValueSelected, List selectedValues, ActionScope actionScope, int dirty) {
        this.$modifier = modifier;
        this.$values = values;
        this.$onValueSelected = onValueSelected;
        this.$selectedValues = selectedValues;
        this.$state = actionScope;
        this.$$dirty = dirty;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set in the stored dirty flags before spreadBits; for example, stored 2 becomes
        // 3. The changed value passed to invoke is read and ignored.
        int changed = MortonCode.spreadBits(this.$$dirty | 1);
        PlayLimitsContentKt.LimitValueField(this.$modifier, this.$values, this.$onValueSelected, this.$selectedValues, this.$state, viewStateHost, changed);
        return Unit.INSTANCE;
    }
}
