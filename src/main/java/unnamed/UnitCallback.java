/*
 * Zero-argument callback that passes one stored GameDetailsWithFavorites to action, discards
 * whatever action returns and reports Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitCallback implements Function0 {
    public final Function1 action;
    public final HomeItem.GameDetailsWithFavorites value;

    public UnitCallback(Function1 action, HomeItem.GameDetailsWithFavorites gameDetailsWithFavorites) {
        this.action = action;
        this.value = gameDetailsWithFavorites;
    }

    @Override
    public final Object invoke() {
        // The same value object goes to action on every call; action's own result is ignored.
        this.action.invoke(this.value);
        return Unit.INSTANCE;
    }
}
