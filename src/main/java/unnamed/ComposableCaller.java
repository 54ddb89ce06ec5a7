/*
 * Captures every argument of a KycFormSections call so the call can be replayed as a two-argument
 * function taking a ViewStateHost and an Integer. On each invoke, both stored change masks go
 * through MortonCode.spreadBits before the call. The low bit of the first mask is forced on first.
 * The Integer argument is unboxed, but its value is not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCaller implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final PersonalDetailsKycState state;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String label;
    public final String value;
    public final String icon;
    public final String iconDescription;
    public final String supportingText;
    public final boolean enabled;
    public final String error;
    public final Function1 onChange;
    /**
     * These raw masks are transformed afresh on every invoke, so the stored values never change
     * between replays.
     */
    public final int $changed;
    public final int $changed1;

    public ComposableCaller(androidx.compose.ui.Modifier modifier, PersonalDetailsKycState state, String title, String subtitle, String hint, String label, String value, String icon, String iconDescription, String supportingText, boolean enabled, String error, Function1 onChange, int $changed, int $changed1) {
        this.modifier = modifier;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.label = label;
        this.value = value;
        this.icon = icon;
        this.iconDescription = iconDescription;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.error = error;
        this.onChange = onChange;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both casts throw ClassCastException unless the caller passes a ViewStateHost and an
        // Integer.
        ViewStateHost composer2 = (ViewStateHost) composer;
        ((Integer) changed).intValue();
        // OR-ing in 1 sets the lowest bit before spreading, so a stored 4 becomes 5. The second
        // mask is spread without change.
        int $changed = MortonCode.spreadBits(this.$changed | 1);
        int $changed1 = MortonCode.spreadBits(this.$changed1);
        FormComposables.KycFormSections(this.modifier, this.state, this.title, this.subtitle, this.hint, this.label, this.value, this.icon, this.iconDescription, this.supportingText, this.enabled, this.error, this.onChange, composer2, $changed, $changed1);
        return Unit.INSTANCE;
    }
}
