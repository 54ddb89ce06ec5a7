/*
 * Zero-argument callback that passes the UnauthorizedMainMenuAction.Select singleton to the stored
 * one-argument handler, discarding the handler's result and returning Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.UnauthorizedMainMenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionInvoker implements Function0 {
    public final Function1 onSelect;

    public SelectionInvoker(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(UnauthorizedMainMenuAction.Select.INSTANCE);
        return Unit.INSTANCE;
    }
}
