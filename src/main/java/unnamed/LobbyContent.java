/*
 * Supplies the lobby screen's bottom-menu content as a two-argument function of a host and an
 * Integer of flags. It either draws the bottom menu for the activity's view model or tells the
 * host to skip the group.
 */
package unnamed;

import com.pelvevan.app.screens.lobby.LobbyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LobbyContent implements Function2 {
    public final LobbyActivity activity;

    public LobbyContent(LobbyActivity lobbyActivity) {
        this.activity = lobbyActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost host = (ViewStateHost) obj;
        int flags = ((Integer) obj2).intValue();
        int stableFlags = LobbyActivity.stableFlags;
        // The second argument is false only when the two low bits of flags equal 2. For flags of 2
        // it is false, and for 0, 1 or 3 it is true.
        if (host.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The activity's view model is read on each call that does not skip.
            BottomMenuComposables.BottomMenu(this.activity.getViewModel(), host, 8);
        } else {
            host.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
