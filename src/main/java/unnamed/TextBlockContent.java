/*
 * Restart callback that redraws a TextBlock with the modifier, title, subtitle and change flags
 * captured at construction, ignoring the flags given at call time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextBlockContent implements Function2 {
    public final int $$changed;
    public final String $subtitle;
    public final String $title;
    public final androidx.compose.ui.Modifier $viewModifier;

    public TextBlockContent(int changed, androidx.compose.ui.Modifier viewModifier, String title, String subtitle) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$viewModifier = viewModifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        // The stored flags get bit 0 set before updateChangedFlags, e.g. 6 becomes 7 and 7 stays
        // 7.
        BalanceOverviewKt2.TextBlock(MortonCode.updateChangedFlags(this.$$changed | 1), (ViewStateHost) composer, this.$viewModifier, this.$title, this.$subtitle);
        return Unit.INSTANCE;
    }
}
