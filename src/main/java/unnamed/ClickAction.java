/*
 * Zero-argument callback whose behavior is picked by payload, with argument cast to what that case
 * needs. Payload 0 sends ClearPinHash to the account settings view model, and 1 invokes argument
 * as a function. Payload 2 launches document loading in the help upload view model, and any other
 * value posts OpenBonusCode to the bonus menu navigation.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsAction;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;
import com.pelvevan.app.screens.mainmenu.main.bonus.MyBonusMenuFragment;
import com.pelvevan.app.screens.mainmenu.main.bonus.MyBonusMenuViewModel;
import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadFragment;
import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadViewModel;
import com.pelvevan.app.screens.mainmenu.main.help.upload.LoadDocumentsCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    public final int payload;
    public final Object argument;

    public ClickAction(Object argument, int payload) {
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.payload;
        Object obj = this.argument;
        // The argument must match the payload's case; e.g. payload 2 with anything but a
        // HelpUploadFragment throws ClassCastException.
        switch (i) {
            case 0:
                ((AccountSettingsFragment) obj).getViewModel().onItemClicked(AccountSettingsAction.ClearPinHash.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 2:
                HelpUploadViewModel viewModel = ((HelpUploadFragment) obj).getViewModel();
                viewModel.getClass();
                // Both lambdas and the loading coroutine get the same view model, and the fourth
                // argument is left null.
                ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, new UploadInitLambda(viewModel, null), new UploadErrorHandler2(viewModel, null), null, new LoadDocumentsCoroutine(viewModel, null), 12);
                return Unit.INSTANCE;
            default:
                ((MyBonusMenuViewModel) ((MyBonusMenuFragment) obj).viewModel.getValue()).navigation.k(MyBonusMenuViewModel.Navigation.OpenBonusCode.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
