/*
 * Composable body for the WithdrawalFragment. When shouldExecute allows, it sets the ComposeView's
 * composition strategy to cva.a.a, then renders FragmentContentLambda with argument 2 inside
 * BrandThemes.BrandThemeProvider. Otherwise it skips its group.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WithdrawalComposable implements Function2 {

    public final ComposeView composeView;
    public final WithdrawalFragment fragment;
    public WithdrawalComposable(ComposeView composeView, WithdrawalFragment fragment) {
        this.composeView = composeView;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ViewStateHost composer = (ViewStateHost)o;
        int changed = (Integer)o1;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            cva.a strategy = cva.a.a;
            // The strategy is set again on every run of the body, before the themed content is
            // created.
            composeView.setViewCompositionStrategy(strategy);
            BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.create(-939975624, new FragmentContentLambda(fragment, 2), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
