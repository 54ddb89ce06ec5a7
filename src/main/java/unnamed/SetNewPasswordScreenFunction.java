/*
 * A recomposition lambda that calls ValidatedTextField again with the captured title, action,
 * subtitle, colors, modifier and keyboard state. The host comes from p1. p2 is unboxed and
 * ignored; the stored flags are used instead.
 */
package unnamed;

import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SetNewPasswordScreenFunction implements Function2 {
    public final String title;
    public final Function1 onAction;
    public final String subtitle;
    public final Theme colors;
    public final androidx.compose.ui.Modifier modifier;
    public final KeyboardConfig state;
    /**
     * Captured from the first call so that a restart reuses them rather than the int passed in p2.
     */
    public final int changedFlags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ViewStateHost host = (ViewStateHost) p1;
        ((Integer) p2).intValue();
        // The OR sets bit 0 before update, so a stored 6 becomes 7.
        int flags = ChangedFlags.update(this.changedFlags | 1);

        SetNewPasswordComponents.ValidatedTextField(title, onAction, subtitle, colors, modifier,
                state, host, flags);
        return Unit.INSTANCE;
    }

    public SetNewPasswordScreenFunction(
            String title,
            Function1 onAction,
            String subtitle,
            Theme colors,
            androidx.compose.ui.Modifier modifier,
            KeyboardConfig state,
            int changedFlags
    ) {
        this.title = title;
        this.onAction = onAction;
        this.subtitle = subtitle;
        this.colors = colors;
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }
}
