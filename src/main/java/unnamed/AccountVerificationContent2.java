/*
 * Rendering callback that draws the verification sections from a modifier, section list, enabled
 * flag and link handler captured at construction. Each invocation passes those same four values,
 * with the supplied composer, to VerificationSections and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccountVerificationContent2 implements Function2 {
    public final boolean enabled;
    public final Function1 onLinkClick;
    public final List sections;
    public final androidx.compose.ui.Modifier viewModifier;

    public AccountVerificationContent2(androidx.compose.ui.Modifier viewModifier, List sections, boolean enabled, Function1 onLinkClick, int changed) {
        this.viewModifier = viewModifier;
        this.sections = sections;
        this.enabled = enabled;
        this.onLinkClick = onLinkClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        // The caller's flags are unboxed and then ignored; spreadBits(1) is what
        // VerificationSections receives.
        int flags = MortonCode.spreadBits(1);
        AccountVerificationContentKt.VerificationSections(this.viewModifier, this.sections, this.enabled, this.onLinkClick, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
