/*
 * Two-argument render callback that draws the withdrawal screen content with the host passed in.
 * The view model, formatter, config, success and failure callbacks and fragment manager are the
 * ones captured at construction.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalScreen;
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WithdrawalScreenAction implements Function2 {
    public final WithdrawalViewModel screen;
    public final ErrorFormatter repository;
    public final UiConfig session;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    public final androidx.fragment.app.FragmentManager fragmentManager;

    /**
     * The trailing int argument is ignored.
     */
    public WithdrawalScreenAction(WithdrawalViewModel viewModel, ErrorFormatter formatter, UiConfig config, Function0 successCallback, Function0 failureCallback, androidx.fragment.app.FragmentManager fragmentManager, int i) {
        this.screen = viewModel;
        this.repository = formatter;
        this.session = config;
        this.onSuccess = successCallback;
        this.onFailure = failureCallback;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        ViewStateHost viewStateHost = (ViewStateHost) param1;
        ((Integer) param2).getClass();
        // spreadBits(9) is computed on each call and passed as the final argument in place of the
        // incoming value.
        int spreadBits = MortonCode.spreadBits(9);
        WithdrawalScreen.Content(
                this.screen,
                this.repository,
                this.session,
                this.onSuccess,
                this.onFailure,
                this.fragmentManager,
                viewStateHost,
                spreadBits
        );
        return Unit.INSTANCE;
    }
}
