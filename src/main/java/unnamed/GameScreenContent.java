/*
 * Composable body with two variants chosen by the kind field. The String constructor sets kind 0
 * and renders that string through ComposeFormUtils.HtmlText2. The GameActivity constructor sets
 * kind 1 and wraps the activity's content lambda in BrandThemes.BrandThemeProvider. Both variants
 * receive a ViewStateHost and an Integer of flags.
 */
package unnamed;

import com.pelvevan.casino.ui.screens.game.GameActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GameScreenContent implements Function2 {
    public final int kind;
    public final Object context;

    public GameScreenContent(GameActivity compatContext) {
        kind = 1;
        this.context = compatContext;
    }

    /**
     * The int parameter is ignored, so any value yields kind 0.
     */
    public GameScreenContent(String contactId, int i) {
        kind = 0;
        this.context = contactId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object context = this.context;
        switch (kind) {
            case 0:
                String contactId = (String) context;
                ViewStateHost viewStateHost = (ViewStateHost) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only null-checked; HtmlText2 receives its own flag
                // value, MortonCode.spreadBits(1), instead.
                ComposeFormUtils.HtmlText2(contactId, viewStateHost, MortonCode.spreadBits(1));
                return Unit.INSTANCE;
            default:
                GameActivity activity = (GameActivity) context;
                ViewStateHost host = (ViewStateHost) obj;
                int intValue = (Integer) obj2;
                int i = GameActivity.stableFlags;
                // Bit 0 of the flags, and whether the low two bits differ from 2, decide whether
                // the body runs. For example, flags 2 pass 0 and false, while flags 3 pass 1 and
                // true.
                if (host.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.create(1276982199, new ActivityContentLambda(activity, 1), host), host, 48);
                } else {
                    // When shouldExecute declines, the group is skipped so the output from the
                    // previous run is kept.
                    host.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
