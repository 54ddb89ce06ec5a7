/*
 * No-argument callback that asks the owning lobby activity's view model to clear its cache, then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearCacheAction implements Function0 {
    public final LobbyActivityBase owner;

    public ClearCacheAction(LobbyActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int index = LobbyActivityBase.defaultIndex;
        this.owner.getViewModel().clearCache();
        return Unit.INSTANCE;
    }
}
