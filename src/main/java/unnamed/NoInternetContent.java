/*
 * Supplies the no-internet screen's content. When the host does not skip, it wraps a
 * NoInternetScreenLambda for the activity, variant 1, in a composable lambda. It then passes that
 * lambda to the brand theme provider, so the screen is drawn inside the theme.
 */
package unnamed;

import com.pelvevan.app.screens.nointernet.NoInternetActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoInternetContent implements Function2 {
    public final NoInternetActivity activity;

    public NoInternetContent(NoInternetActivity noInternetActivity) {
        this.activity = noInternetActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost host = (ViewStateHost) obj;
        int flags = ((Integer) obj2).intValue();
        int stableFlags = NoInternetActivity.stableFlags;
        // The same test on the two low bits of flags as elsewhere: a value of 2 makes the second
        // argument false.
        if (host.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The first argument of BrandThemeProvider is null. The wrapped lambda is created with
            // the host on every call that does not skip.
            BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.create(-434161500, new NoInternetScreenLambda(this.activity, 1), host), host, 48);
        } else {
            host.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
