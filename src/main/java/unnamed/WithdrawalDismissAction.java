/*
 * Hides the optional sheet, then calls submit on the withdrawal view model.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WithdrawalDismissAction implements Function0 {
    public final WithdrawalViewModel viewModel;

    public final SheetHandle sheet;

    public WithdrawalDismissAction(SheetHandle sheet, WithdrawalViewModel viewModel) {
        this.sheet = sheet;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        SheetHandle sheet = this.sheet;
        // A null sheet is allowed; submit still runs, always after the hide call.
        if (sheet != null) {
            sheet.hide();
        }

        this.viewModel.submit();
        return Unit.INSTANCE;
    }
}
