/*
 * Draws a text label as a two-argument composable function. When the host says the group should
 * run, it picks the text and renders it with renderLabeledButton in the local typography's body
 * style. Otherwise it skips to the end of the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class NamedTextRenderer implements Function2 {
    public final String text;
    public final String defaultText;
    public final String emptyText;

    public NamedTextRenderer(String text, String defaultText, String emptyText) {
        this.text = text;
        this.defaultText = defaultText;
        this.emptyText = emptyText;
    }

    @Override
    public final Object invoke(Object host, Object changed) {
        ViewStateHost last = (ViewStateHost) host;
        int $changed = (Integer) changed;
        // The host decides from bit 0 of the flags and from whether the low two bits differ from
        // 2. Flags of 2 give 0 and false; flags of 3 give 1 and true.
        if (last.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            LocalTypography localTypography = LocalsAccessor.INSTANCE.getLocalTypography(last);
            String current = this.text;
            // A null text falls back to defaultText, and then a blank text is
            // replaced by emptyText.
            String text = current == null ? this.defaultText : current;
            // isBlank is true for empty or whitespace-only text, so "  " becomes emptyText, which
            // is used even when it is blank itself.
            if (StringsKt.isBlank(text)) {
                text = this.emptyText;
            }
            ProviderComposables.renderLabeledButton(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, localTypography.bodyStyle, last, 0, 0, 65534);
        } else {
            last.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
