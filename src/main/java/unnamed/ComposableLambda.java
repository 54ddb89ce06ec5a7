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
    public final androidx.compose.ui.Modifier $modifier;
    public final String $text;
    public final Function0 $onClick;
    public final int $$changed;

    public ComposableLambda(androidx.compose.ui.Modifier modifier, String text, Function0 function0, int i) {
        this.$modifier = modifier;
        this.$text = text;
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        androidx.compose.ui.Modifier modifier;
        Function0 function0;
        int i;
        Composer viewStateHost = (Composer) obj;
        // Bit 0 is set on the captured mask before spreading, which forces recomposition of this
        // call.
        int iUpdateChangedFlags = MortonCode.spreadBits(this.$$changed | 1);
        modifier = this.$modifier;
        str = this.$text;
        function0 = this.$onClick;
        i = iUpdateChangedFlags;
        RadioGroup2.INSTANCE.PeriodChip(modifier, str, function0, viewStateHost, i);
        return Unit.INSTANCE;
    }
}
