/*
 * Restart lambda that calls ContentRenderer.render again with the captured title, sheet state,
 * dismiss callback and changed flags, using the ViewStateHost passed as the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda7 implements Function2 {
    public final String $title;
    public final LoadResult $sheetState;
    public final Function1 $onDismiss;
    public final int $$changed;

    public ContentLambda7(String str, LoadResult loadResult, Function1 function1, int i) {
        this.$title = str;
        this.$sheetState = loadResult;
        this.$onDismiss = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ViewStateHost viewStateHost = (ViewStateHost) p0;
        // Bit 0 is forced on before spreading, so a $$changed of 0 reaches spreadBits as 1, and 6
        // reaches it as 7.
        int iUpdateChangedFlags = MortonCode.spreadBits(this.$$changed | 1);
        ContentRenderer.render(this.$title, this.$sheetState, this.$onDismiss, viewStateHost, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
