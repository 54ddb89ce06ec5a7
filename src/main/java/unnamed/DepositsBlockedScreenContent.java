/*
 * Composable body for the blocked-deposits screen: it resolves four localized strings by key and
 * shows them in an InfoCard whose link runs a DepositsBlockedLinkAction for the captured fragment.
 * The link action is remembered in the host's slot so recompositions reuse it.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.blocked.deposits.DepositsBlockedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DepositsBlockedScreenContent implements Function2 {
    public final DepositsBlockedFragment fragment;

    public DepositsBlockedScreenContent(DepositsBlockedFragment depositsBlockedFragment) {
        this.fragment = depositsBlockedFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        ViewStateHost viewStateHost = (ViewStateHost) composer;
        int flags = (Integer) changedFlags;
        // shouldExecute receives bit 0 of the flags and whether the low two bits differ from 2;
        // for example flags 2 gives (0, false) and flags 3 gives (1, true).
        if (viewStateHost.shouldExecute(flags & 1, (flags & 3) != 2)) {
            String pageTitle = ComposeUtilsKt.formatStringResource("deposit_page_title", new Object[0], viewStateHost, 6);
            String failedTitle = ComposeUtilsKt.formatStringResource("kyc_verified_6_failed_title", new Object[0], viewStateHost, 6);
            String failedDescription = ComposeUtilsKt.formatStringResource("kyc_verified_6_failed_desc", new Object[0], viewStateHost, 6);
            String failedLink = ComposeUtilsKt.formatStringResource("kyc_verified_6_failed_link", new Object[0], viewStateHost, 6);
            DepositsBlockedFragment depositsBlockedFragment = this.fragment;
            boolean fragmentChanged = viewStateHost.changed(depositsBlockedFragment);
            Object onLinkClick = viewStateHost.rememberedValue();
            // A new action is created only when the fragment changed or the slot still holds the
            // EMPTY default, keeping the same instance for InfoCard otherwise.
            if (fragmentChanged || onLinkClick == ViewStateHost.Defaults.EMPTY) {
                onLinkClick = new DepositsBlockedLinkAction(depositsBlockedFragment);
                viewStateHost.updateRememberedValue(onLinkClick);
            }
            InfoCardKt.InfoCard(null, pageTitle, failedTitle, failedDescription, failedLink, (Function0) onLinkClick, viewStateHost, 0);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
