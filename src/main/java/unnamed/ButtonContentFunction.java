/*
 * Holds the arguments of one OptionPickerKt.ChoiceRow call and replays them whenever it is invoked
 * with a ViewStateHost and an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentFunction implements Function2 {
    public final CurrencyCode.Config config;
    public final boolean enabled;
    public final boolean selected;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean loading;
    public final boolean showIcon;
    public final Function0 onClick;
    /**
     * Fixed at construction. invoke sets its lowest bit and passes the result through
     * MortonCode.spreadBits before handing it to ChoiceRow.
     */
    public final int changedFlags;

    public ButtonContentFunction(CurrencyCode.Config config, boolean bl, boolean bl2, androidx.compose.ui.Modifier d2, boolean bl3, boolean bl4, Function0 function0, int n) {
        this.config = config;
        this.enabled = bl;
        this.selected = bl2;
        this.modifier = d2;
        this.loading = bl3;
        this.showIcon = bl4;
        this.onClick = function0;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (ViewStateHost)object;
        ((Integer)object2).getClass();
        int n = this.changedFlags;
        n = MortonCode.spreadBits(n | 1);
        OptionPickerKt.ChoiceRow(this.config, this.enabled, this.selected, this.modifier, this.loading, this.showIcon, this.onClick, (ViewStateHost)object, n);
        return Unit.INSTANCE;
    }
}
