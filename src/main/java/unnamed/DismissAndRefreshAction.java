package unnamed;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback that hides the sheet, if one was given, then calls submit on the
 * withdrawal view model and returns Unit.
 */
public final class DismissAndRefreshAction implements Function0 {
    public final HideableSheet sheet;
    public final WithdrawalViewModel viewModel;

    public DismissAndRefreshAction(HideableSheet sheet, WithdrawalViewModel viewModel) {
        this.sheet = sheet;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        HideableSheet sheet = this.sheet;
        // The sheet may be null; hiding is then skipped, but submit still runs.
        if (sheet != null) {
            sheet.hide();
        }
        this.viewModel.submit();
        return Unit.INSTANCE;
    }
}
