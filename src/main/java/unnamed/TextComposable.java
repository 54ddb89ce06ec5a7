/*
 * Function2 that draws the captured text through ProviderComposables.renderLabeledButton, styled
 * with the bodySmall typography and the text color from LocalsAccessor, or skips the group when
 * the host declines.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final String text;

    public TextComposable(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        int intValue = (Integer) obj2;
        // shouldExecute gets bit 0 of the flags and whether the low two bits differ from 2: flags
        // 2 pass (0, false) and flags 3 pass (1, true); when it returns false the group is skipped
        // instead of drawn.
        if (viewStateHost.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            LocalsAccessor accessor = LocalsAccessor.INSTANCE;
            TextStyle bodySmall = LocalsAccessor.getLocalTypography(viewStateHost).bodySmall;
            long textColor = LocalsAccessor.getLocalFocusManager(viewStateHost).textColor;
            ProviderComposables.renderLabeledButton(this.text, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodySmall, viewStateHost, 0, 0, 65530);
        } else {
            viewStateHost.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
