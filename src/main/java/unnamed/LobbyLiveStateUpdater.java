/*
 * Callback that sets the lobby's live mode from a casino navigation target: live mode is on
 * exactly when the target's mode is CasinoMode.Live, and off for any other mode.
 */
package unnamed;

import com.pelvevan.app.screens.lobby.LobbyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LobbyLiveStateUpdater implements Function0 {
    public final LobbyActivity activity;
    public final NavigationTarget.Casino event;

    public LobbyLiveStateUpdater(LobbyActivity activity, NavigationTarget.Casino casino) {
        this.activity = activity;
        this.event = casino;
    }

    @Override
    public final Object invoke() {
        int stable = LobbyActivity.STABLE;
        CasinoMode mode = event.navigation.mode;
        // A null mode throws NullPointerException before live mode changes.
        mode.getClass();
        this.activity.setLiveMode(mode == CasinoMode.Live);
        return Unit.INSTANCE;
    }
}
