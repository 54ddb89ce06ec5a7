/*
 * Compose content lambda that draws the label through renderLabeledButton, passing the stored long
 * as the third argument and also to p2a.a together with the body typography.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountTextContent implements Function2 {
    public final long $amount;
    public final String $label;

    public AmountTextContent(long amount, String label) {
        this.$amount = amount;
        this.$label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost composer = (ViewStateHost) obj;
        int n = (Integer) obj2;
        // Bit 0 and whether the low two flag bits equal 2 go to shouldExecute; when it refuses,
        // the group is skipped and the earlier output kept.
        if (composer.shouldExecute(n & 1, (n & 3) != 2)) {
            LocalsAccessor localsAccessor = LocalsAccessor.INSTANCE;
            p2a typography = LocalsAccessor.getLocalTypography(composer).body;
            long amount = this.$amount;
            ProviderComposables.renderLabeledButton(this.$label, null, amount, 0L, 0L, null, 0L, 0, false, 0, 0, null, p2a.a(typography, amount, 0L, null, null, 0L, 0L, null, null, 16777214), composer, 0, 0, 65530);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
