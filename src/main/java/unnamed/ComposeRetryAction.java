/*
 * Compose callback that redraws a labeled text field. It keeps the field's title, text, hint,
 * scope, error, content lambda and change flags. When invoked with a host and an integer, it calls
 * ComposeFormUtils.LabeledTextField with these values and the host, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeRetryAction implements Function2 {

    public final String title;
    public final String text;
    public final String hint;
    public final ActionScope scope;
    public final String error;
    public final Function3 content;
    public final int changed;

    public ComposeRetryAction(String title, String text, String hint, ActionScope scope, String error, Function3 content, int changed) {
        this.title = title;
        this.text = text;
        this.hint = hint;
        this.scope = scope;
        this.error = error;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object viewStateHost, Object integer) {
        ViewStateHost host = (ViewStateHost) viewStateHost;
        ((Integer) integer).intValue();
        // The low bit is set on the stored flags before updateChangedFlags; for example, changed 4
        // is passed as 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComposeFormUtils.LabeledTextField(title, text, hint, scope, error, content, host, flags);
        return Unit.INSTANCE;
    }
}
