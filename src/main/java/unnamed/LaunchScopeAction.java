/*
 * Zero-argument action that launches a LobbyDialogJob on the activity's lobby view model through
 * ScopeLauncher.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchScopeAction implements Function0 {
    public final LobbyActivityBase gsitDialogDelegate;

    public LaunchScopeAction(LobbyActivityBase lobbyActivityBase) {
        this.gsitDialogDelegate = lobbyActivityBase;
    }

    @Override
    public final Object invoke() {
        int i = LobbyActivityBase.STABLE;
        HomeViewModel viewModel = this.gsitDialogDelegate.getLobbyViewModel();
        // getClass() makes a null view model throw before anything is launched.
        viewModel.getClass();
        ScopeLauncher.launch(viewModel, null, null, null, new LobbyDialogJob(viewModel, null), 15);
        return Unit.INSTANCE;
    }
}
