/*
 * Composable body for a LobbyActivityBase: when shouldExecute allows, it wraps a
 * LobbyContentLambda for the host in BrandThemes.BrandThemeProvider, and otherwise it skips the
 * group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {
    public final LobbyActivityBase host;

    public ScreenContentComposable(LobbyActivityBase lobbyActivityBase) {
        this.host = lobbyActivityBase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        int intValue = (Integer) obj2;
        int i = LobbyActivityBase.defaultIndex;
        // Low two bits equal to 2 pass false as the second argument; for example, flags 3 pass 1
        // and true.
        if (viewStateHost.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The fixed key 320223897 identifies this lambda to ComposableLambdaFactory across
            // runs.
            BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.create(320223897, new LobbyContentLambda(this.host, 0), viewStateHost), viewStateHost, 48);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
