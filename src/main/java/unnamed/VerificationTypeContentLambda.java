/*
 * Renders the verification type selection content inside BrandThemes.BrandThemeProvider when the
 * host runs the group, and skips the group otherwise.
 */
package unnamed;

import com.pelvevan.app.screens.auth.verify.VerificationTypeSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerificationTypeContentLambda implements Function2 {
    public final VerificationTypeSelectionFragment $screen;

    public VerificationTypeContentLambda(VerificationTypeSelectionFragment fragment) {
        $screen = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ViewStateHost host = (ViewStateHost) first;
        int changed = (Integer) second;
        if (host.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The inner content for the captured fragment is wrapped by
            // ComposableLambdaFactory.create under a fixed key and the same host. It is then
            // passed to the provider with a null first argument.
            BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.create(-418366676, new VerificationTypeInnerContent($screen), host), host, 48);
        } else {
            host.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
