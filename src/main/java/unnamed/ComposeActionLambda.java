/*
 * Adapts a two-argument Kotlin function call into a call to
 * VerificationChoiceKt.VerificationChoiceContent. The six values fixed at construction are passed
 * on unchanged, together with the host received as the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that renders the verification choice content with the captured arguments
public final class ComposeActionLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final VerificationChoiceState model;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function1 onSelect;

    /**
     * The trailing int is not stored, so it has no effect on what gets rendered.
     */
    public ComposeActionLambda(androidx.compose.ui.Modifier modifier, VerificationChoiceState model, boolean enabled, Function0 onConfirm, Function0 onCancel, Function1 onSelect, int i) {
        this.modifier = modifier;
        this.model = model;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ViewStateHost viewModelHost = (ViewStateHost) p0;
        ((Integer) p1).getClass();
        // The line above only checks p1 for null. The int passed on is computed from the constant
        // 71 on every call, so the caller's value never reaches VerificationChoiceContent.
        int alpha = MortonCode.spreadBits(71);
        VerificationChoiceKt.VerificationChoiceContent(this.modifier, model, this.enabled, onConfirm, onCancel, onSelect, viewModelHost, alpha);
        return Unit.INSTANCE;
    }
}
