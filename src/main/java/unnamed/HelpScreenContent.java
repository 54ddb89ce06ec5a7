package unnamed;

import com.pelvevan.app.screens.mainmenu.main.help.HelpFragment;
import com.pelvevan.app.screens.mainmenu.main.help.HelpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content for the help screen, built from the fragment's view model.
 */
public final class HelpScreenContent implements Function2 {
    public final HelpFragment this$0;

    public HelpScreenContent(HelpFragment helpFragment) {
        this.this$0 = helpFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        int intValue = ((Number) obj2).intValue();
        // Runs the content only when the changed flags require it. Otherwise it skips the group so
        // the previous output is kept.
        if (viewStateHost.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The literal 8 is passed through as the callee's flags argument.
            HelpScreen.Content((HelpViewModel) this.this$0.viewModel.getValue(), viewStateHost, 8);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
