/*
 * Composable entry lambda that wraps the forgot-password content in the brand theme.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForgotPasswordContent2 implements Function2 {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordContent2(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Passes whether the low two flag bits differ from 2 and bit 0; on false the group is
        // skipped and the previous output kept.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // composableLambda with a fixed key and tracking on keeps the inner content lambda's
            // identity across recompositions; the lambda captures the fragment.
            BrandThemes.BrandThemeProvider(null, (Function2) ComposableLambdaKt.composableLambda(composer, -1341034225, true, new ForgotPasswordContent(this.fragment)), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
