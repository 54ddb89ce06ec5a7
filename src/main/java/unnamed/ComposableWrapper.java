/*
 * Holds every argument of one StatusContent call and repeats that call when invoked with a
 * composer, so the content can be composed again later from the stored values. The incoming
 * changed argument is only cast to Integer and checked for null; the stored changed words are
 * passed on instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final LoadResult state;

    public final androidx.compose.ui.Modifier modifier;

    public final float elevation;

    public final Integer selectedIndex;

    public final Function2 content;

    public final Function0 onClick;

    public final long color;

    public final int changed;

    public final int changed1;

    public final boolean enabled;

    public ComposableWrapper(androidx.compose.ui.Modifier modifier, float elevation, LoadResult state, boolean enabled, Integer selectedIndex, Function2 content, Function0 onClick, long color, int changed, int changed1) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.state = state;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.content = content;
        this.onClick = onClick;
        this.color = color;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ViewStateHost composer = (ViewStateHost)composerObject;
        ((Integer)changedObject).getClass();
        // Bit 0 of the first flag word is forced on before it goes through MortonCode.spreadBits,
        // while changed1 is passed through unchanged.
        StatusContentKt.StatusContent(this.modifier, this.elevation, this.state, this.enabled, this.selectedIndex, this.content, this.onClick, this.color, composer, MortonCode.spreadBits(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
