package unnamed;

import com.pelvevan.app.screens.splash.main.MainAction;
import com.pelvevan.app.screens.splash.main.SplashMainFragment;
import com.pelvevan.app.screens.splash.main.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplashMainActionHandler implements Function1 {
    public final SplashMainFragment fragment;

    public SplashMainActionHandler(SplashMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object action) {
        MainAction mainAction = (MainAction) action;
        SplashViewModel viewModel = this.fragment.getViewModel();
        androidx.lifecycle.LiveData appUpdateState = viewModel.appUpdateState;
        SingleLiveEvent effectEvent = viewModel.effectEvent;
        if (mainAction.equals(MainAction.Update.INSTANCE)) {
            // With the settings flag enabled, the update button skips the update state and
            // navigates home directly.
            if (viewModel.getFlagHolder().isEnabled()) {
                effectEvent.post(SplashViewModel.SplashEffect.OpenLobby.INSTANCE);
            } else {
                AppUpdateState updateState = (AppUpdateState) appUpdateState.getValue();
                // With no update state recorded, the update button falls back to closing the app instead
                // of opening an update URL.
                effectEvent.post(updateState != null
                        ? new SplashViewModel.SplashEffect.OpenUrl(updateState.getUrl())
                        : SplashViewModel.SplashEffect.Finish.INSTANCE);
            }
        } else {
            if (!mainAction.equals(MainAction.CloseButtonClick.INSTANCE)) {
                Assertions.fail();
                return null;
            }
            // The close event is posted first, and then either initialization continues (when an
            // update is available) or the app closes (a forced update).
            viewModel.closeEvent.post(Unit.INSTANCE);
            if (appUpdateState.getValue() instanceof AppUpdateState.UpdateAvailable) {
                viewModel.continueInitialization();
            } else {
                effectEvent.post(SplashViewModel.SplashEffect.Finish.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
