/*
 * Starts a session reload on the lobby activity's home view model by launching a ReloadSessionTask
 * through ViewModelFlowHelpers.launchFlowWithDefaults, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadSessionAction implements Function0 {
    public final LobbyActivityBase viewModel;

    public ReloadSessionAction(LobbyActivityBase lobbyActivity) {
        this.viewModel = lobbyActivity;
    }

    @Override
    public final Object invoke() {
        int defaultIndex = LobbyActivityBase.defaultIndex;
        LobbyActivityBase activity = this.viewModel;
        HomeViewModel homeViewModel = activity.getViewModel();
        // Null-checks the view model before it is handed to both the launcher and the task.
        homeViewModel.getClass();
        ViewModelFlowHelpers.launchFlowWithDefaults(
                homeViewModel,
                null, null, null,
                new ReloadSessionTask(homeViewModel, null),
                15);
        return Unit.INSTANCE;
    }
}
