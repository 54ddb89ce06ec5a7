/*
 * Composable content lambda with two uses picked by the constructor. Kind 0 renders the help
 * screen for a HelpViewModel. Kind 1 renders the PIN screen inside AppTheme from the collected UI
 * state of a PinFragment.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.help.HelpViewModel;
import com.pelvevan.app.screens.pin.PinFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinComposeAction implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The int parameter is not stored.
     */
    public PinComposeAction(HelpViewModel helpViewModel, int i) {
        this.kind = 0;
        this.target = helpViewModel;
    }

    public PinComposeAction(PinFragment pinFragment) {
        this.kind = 1;
        this.target = pinFragment;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        switch (this.kind) {
            case 0:
                {
                    HelpViewModel viewModel = (HelpViewModel) this.target;
                    ViewStateHost host = (ViewStateHost) obj;
                    ((Integer) arg).getClass();
                    // Passes spreadBits(9) no matter what the incoming Integer is, since that
                    // value is only null-checked.
                    int incremented = MortonCode.spreadBits(9);
                    HelpScreenHelper.HelpContent(viewModel, host, incremented);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PinFragment pinFragment = (PinFragment) this.target;
                    ViewStateHost host = (ViewStateHost) obj;
                    int i = ((Integer) arg).intValue();
                    // changed is false only when the two low bits are exactly 2: for example 2 or
                    // 6 give false, while 3 or 7 give true. host.shouldExecute then receives bit 0
                    // together with this flag.
                    boolean changed = (i & 3) != 2;
                    if (host.shouldExecute(i & 1, changed)) {
                        // On each execution, the view model's uiState flow is collected into state
                        // and handed, with the fragment, to PinContentLambda inside AppTheme.
                        ObservedState state = StateUtils.collectAsState(FlowUtils.toFlow(pinFragment.getViewModel().uiState), host, 0);
                        BrandThemes.AppTheme(null, ComposableLambdaFactory.composableLambda(-330637869, new PinContentLambda(pinFragment, state), host), host, 48);
                    } else {
                        host.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
