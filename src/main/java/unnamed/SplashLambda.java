/*
 * Two-case composable lambda picked by constructor. The String constructor stores type 0 and draws
 * a section header with that name. The fragment constructor stores type 1 and draws the splash
 * scaffold with the fragment's content.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsScreenKt;
import com.pelvevan.app.screens.splash.main.SplashMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashLambda implements Function2 {

    public final Object argument;
    public final int type;

    public SplashLambda(SplashMainFragment fragment) {
        this.type = 1;
        this.argument = fragment;
    }

    public SplashLambda(String name, int type) {
        this.type = 0;
        this.argument = name;
    }

    @Override
    public final Object invoke(Object scope, Object composer) {
        switch (type) {
            case 0:
                String name = (String) argument;
                // In both cases the first argument is the composer and the second is the int flag
                // word, whatever the parameter names suggest.
                ViewStateHost composerObj = (ViewStateHost) scope;
                ((Integer) composer).getClass();
                // The flag word is not used here; the header always receives spreadBits(0x01).
                AccountSettingsScreenKt.SectionHeader(name, composerObj, MortonCode.spreadBits(0x01));
                return Unit.INSTANCE;

            default:
                SplashMainFragment fragment = (SplashMainFragment) argument;
                ViewStateHost obj = (ViewStateHost) scope;
                int intFlags = (Integer) composer;
                // The second check is false only when the low two bits are exactly 2; e.g. flags 2
                // skips the group, while flags 3 runs it.
                if (obj.shouldExecute(intFlags & 1, (intFlags & 3) != 2)) {
                    ComposeButtonsKt.SplashScaffold(
                            null,
                            ComposableLambdaFactory.composableLambda(
                                    1822392512,
                                    new SplashContent(fragment),
                                    obj
                            ),
                            obj,
                            48
                    );
                } else {
                    obj.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

}
