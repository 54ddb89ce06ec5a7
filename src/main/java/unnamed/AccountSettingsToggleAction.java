/*
 * Runs the account-settings toggle as a no-argument Kotlin function. When enabling, it either asks
 * the view model to navigate to PIN confirmation or launches an enable coroutine on the view
 * model's scope. When disabling, it records the change and restarts settings observation. It
 * returns Unit in every case.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0 lambda that combines the enabled flag with the account settings view model.
 */
public final class AccountSettingsToggleAction implements Function0 {

    public final boolean enabled;
    public final AccountSettingsViewModel viewModel;

    public AccountSettingsToggleAction(boolean enabled, AccountSettingsViewModel viewModel) {
        this.enabled = enabled;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        AccountSettingsViewModel viewModel = this.viewModel;
        if (enabled) {
            // Both conditions must hold to route through PIN confirmation; if either fails, the
            // enable work starts directly in the background.
            if (AppSettings.INSTANCE.isPinEnabled() && viewModel.biometricSettings.isSupported()) {
                viewModel.navigationEvent.emit(AccountSettingsViewModel.Destination.ConfirmPin.INSTANCE);
            } else {
                CoroutineScopeCloser scope = ViewModelScopes.scopeOf(viewModel);
                CoroutineDispatcherType dispatcher = Dispatchers.defaultDispatcher;
                Coroutines.launchScopeWithContext(scope, null, null, null, null, Dispatcher.background, new EnableToggleCoroutine(viewModel, null), 15);
            }
        } else {
            viewModel.eventTracker.trackDisabled();
            viewModel.observeSettings();
        }
        return Unit.INSTANCE;
    }
}
