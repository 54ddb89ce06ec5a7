/*
 * invoke casts its first argument to Composer, derives fresh changed flags from the stored value
 * and returns Unit; the second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda re-invoking RadioGroup2.PeriodChip with the captured modifier, text and click
 * callback.
 */
public final class ComposableLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final Function0 onClick;
    /**
     * Flags from the original call, reused unchanged on every restart.
     */
    public final int changed;

    public ComposableLambda(androidx.compose.ui.Modifier modifier, String text, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Sets bit 0 before MortonCode.spreadBits, so a changed of 4 is spread as 5.
        int changedFlags = MortonCode.spreadBits(this.changed | 1);
        RadioGroup2.INSTANCE.PeriodChip(this.modifier, this.text, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
