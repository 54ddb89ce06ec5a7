/*
 * No-argument callback that sends the singleton HomeEvent.OnSearchButtonClick to the captured
 * event handler every time it runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0 {
    public final Function1 onSelect;

    public DismissAction(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onSelect.invoke(HomeEvent.OnSearchButtonClick.INSTANCE);
        return Unit.INSTANCE;
    }
}
