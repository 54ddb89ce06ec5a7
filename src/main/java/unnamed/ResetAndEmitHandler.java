/*
 * Handles a navigation choice by setting the visible state to false and then sending
 * MenuAction.NavigateTo with that target to the action callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetAndEmitHandler implements Function1 {
    public final Function1 onAction;
    public final MutableState2 visibleState;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NavigationTarget navigationTarget = (NavigationTarget) obj;
        // A null target throws here, before the state changes or any action is sent.
        navigationTarget.getClass();
        this.visibleState.setValue(Boolean.FALSE);
        this.onAction.invoke(new MenuAction.NavigateTo(navigationTarget));
        return Unit.INSTANCE;
    }

    public ResetAndEmitHandler(MutableState2 mutableState2, Function1 function1) {
        this.onAction = function1;
        this.visibleState = mutableState2;
    }
}
