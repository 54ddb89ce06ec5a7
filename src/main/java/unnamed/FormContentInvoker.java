/*
 * Captures the nine arguments of a confirmable text field so it can be composed again later.
 * invoke casts its first argument to the composer host and forwards the captured values, in order,
 * to ComposeFormUtils.ConfirmableTextField.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormContentInvoker implements Function2 {

    public final String title;
    public final String subtitle;
    public final String hint;
    public final ActionScope options;
    public final String label;
    public final Function3 content;
    public final FlowConfig icon;
    public final FormState style;
    public final int flags;

    public FormContentInvoker(
            String title, String subtitle, String hint, ActionScope options, String label, Function3 content, FlowConfig icon, FormState style, int flags
    ) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.options = options;
        this.label = label;
        this.content = content;
        this.icon = icon;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ViewStateHost composer = (ViewStateHost) p0;
        ((Integer) p1).intValue();
        // Bit 0 is forced on before the stored flags are spread into the changed mask, so flags of
        // 6 become 7. The integer argument is unboxed and then ignored.
        int changed = MortonCode.spreadBits(this.flags | 1);
        ComposeFormUtils.ConfirmableTextField(this.title,
                this.subtitle,
                this.hint,
                this.options,
                this.label,
                this.content,
                this.icon,
                this.style,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
