package unnamed;

import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForgotPasswordContent2 implements Function2 {
    public final ForgotPasswordFragment $fragment;

    public ForgotPasswordContent2(ForgotPasswordFragment forgotPasswordFragment) {
        this.$fragment = forgotPasswordFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost composer = (ViewStateHost) obj;
        int n = (Integer) obj2;
        // Renders the fragment's content inside the brand theme. If shouldExecute rejects the flag
        // bits, the group is skipped instead.
        if (composer.shouldExecute(n & 1, (n & 3) != 2)) {
            BrandThemes.BrandThemeProvider(null, ComposableLambdas.rememberLambda(-1341034225, new ForgotPasswordContent(this.$fragment), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
