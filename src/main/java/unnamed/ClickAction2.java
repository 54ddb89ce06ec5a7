/*
 * Click callback that picks one of three actions by kind. Kind 0 hands the AppSettings destination
 * to the account settings view model's navigationEvent. Kind 1 hands a Clicked event to the events
 * of the ViewModel6 that the delegate lazily supplies. Any other kind passes the given
 * WithdrawalRequest's id to the withdrawal view model's emitLoadingEvent. Each action returns
 * Unit.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel;
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;
import com.pelvevan.domain.models.withdrawal.WithdrawalRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickAction2 implements Function1 {
    /**
     * Chooses the branch in invoke and must match the target's type, since each branch casts
     * target and throws ClassCastException otherwise.
     */
    public final int kind;
    public final Object target;

    public ClickAction2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AccountSettingsFragment fragment = (AccountSettingsFragment) target;
                ((View) obj).getClass();
                fragment.getViewModel().navigationEvent.j(AccountSettingsViewModel.Destination.AppSettings.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ViewModelDelegate viewModelDelegate = (ViewModelDelegate) target;
                ((View) obj).getClass();
                ((ViewModel6) viewModelDelegate.viewModelLazy.getValue()).events.j(ViewModel6.ViewModelEvent.Clicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                WithdrawalViewModel viewModel = (WithdrawalViewModel) target;
                WithdrawalRequest request = (WithdrawalRequest) obj;
                // Throws NullPointerException for a null request before its id is read.
                request.getClass();
                viewModel.emitLoadingEvent(request.getId());
                return Unit.INSTANCE;
        }
    }
}
