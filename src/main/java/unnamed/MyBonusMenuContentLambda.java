/*
 * Compose content for the bonus menu: unless the composer skips, it wraps a ScreenContentLambda2
 * for the fragment, with kind 1, into a composable lambda and renders it inside
 * BrandThemeProvider.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.bonus.MyBonusMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyBonusMenuContentLambda implements Function2 {
    public final MyBonusMenuFragment fragment;

    public MyBonusMenuContentLambda(MyBonusMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost composer = (ViewStateHost) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.create(-1399428371, new ScreenContentLambda2(this.fragment, 1), composer), composer, 48);
        } else {
            // Skipped composition: nothing is rendered here.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
