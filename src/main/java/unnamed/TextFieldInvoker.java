/*
 * Packages the inputs of one ComposeFormUtils.HeaderSection call as a two-argument function. The
 * constructor stores each input in a final field; invoke casts the first argument to
 * ViewStateHost, unboxes and discards the second, and passes every stored input, the host and a
 * converted changed word to HeaderSection.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldInvoker implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Map extras;
    public final String hint;
    public final int changed;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onAction;
    public final boolean readOnly;
    public final SemanticsBlock shape;
    public final String subtitle;
    public final String title;

    /**
     * Parameters come in the same order HeaderSection receives them, so any added input must be
     * placed consistently in both.
     */
    public TextFieldInvoker(androidx.compose.ui.Modifier dVar, String str, String str2, String str3, Map map, Function1 function1, boolean z, boolean z2, boolean z3, SemanticsBlock semanticsBlock, int i) {
        this.modifier = dVar;
        this.title = str;
        this.subtitle = str2;
        this.hint = str3;
        this.extras = map;
        this.onAction = function1;
        this.enabled = z;
        this.checked = z2;
        this.readOnly = z3;
        this.shape = semanticsBlock;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        // The changed word gets its lowest bit set before conversion: 6 becomes 7, while 7 stays
        // 7.
        ComposeFormUtils.HeaderSection(this.modifier, this.title, this.subtitle, this.hint, this.extras, this.onAction, this.enabled, this.checked, this.readOnly, this.shape, viewStateHost, MortonCode.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
