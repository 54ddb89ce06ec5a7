/*
 * A Compose content lambda for the help fragment that renders HelpScreen with the fragment's view
 * model.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.help.HelpFragment;
import com.pelvevan.app.screens.mainmenu.main.help.HelpViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HelpScreenContent implements Function2 {
    public final HelpFragment fragment;

    public HelpScreenContent(HelpFragment helpFragment) {
        this.fragment = helpFragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer viewStateHost = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // The first argument is false only when the low two bits of changed equal 2; for example,
        // 2 gives false and 3 gives true. When shouldExecute returns false, the group is skipped
        // instead of drawn.
        if (viewStateHost.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            HelpComposablesKt.HelpScreen((HelpViewModel) this.fragment.getViewModel(), viewStateHost, 8);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
