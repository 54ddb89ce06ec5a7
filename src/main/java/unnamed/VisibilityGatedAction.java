/*
 * Kotlin zero-argument action that calls VisibilityController.trigger with its controller only
 * while the captured state holds true. Otherwise it does nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityGatedAction implements Function0 {

    public final VisibilityController controller;

    public final MutableState2 visibleState;

    public VisibilityGatedAction(VisibilityController visibilityController, MutableState2 mutableState2) {
        this.controller = visibilityController;
        this.visibleState = mutableState2;
    }

    @Override
    public final Object invoke() {
        if ((Boolean) visibleState.getValue()) {
            VisibilityController.trigger(controller);
        }
        return Unit.INSTANCE;
    }
}
