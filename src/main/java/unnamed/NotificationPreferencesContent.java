/*
 * Compose content block for the notification preferences fragment. Unless the pass may be skipped,
 * it renders BrandThemes.BrandThemeProvider around a composable lambda. That lambda is created
 * with a fixed integer key from a PreferencesLambda built with the fragment and 1.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.notificationpreferences.NotificationPreferencesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationPreferencesContent implements Function2 {

    public final NotificationPreferencesFragment fragment;

    public NotificationPreferencesContent(NotificationPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ViewStateHost $composer = (ViewStateHost) o;
        int $changed = (Integer) o2;
        // Same skip test as the other content blocks: bit 0 of $changed and whether its low two
        // bits equal 2.
        if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        NotificationPreferencesFragment fragment = this.fragment;
        BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.composableLambda(-721971845, new PreferencesLambda(fragment, 1), $composer), $composer, 48);
        return Unit.INSTANCE;
    }
}
