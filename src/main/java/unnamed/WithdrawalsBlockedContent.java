/*
 * Draws the withdrawals-blocked info card for WithdrawalsBlockedFragment. Four strings are looked
 * up by key, a click action bound to the fragment is remembered in the ViewStateHost, and
 * InfoCardKt.InfoCard is called with all of them. When the host says the body need not run, the
 * group is skipped instead.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.blocked.withdrawals.WithdrawalsBlockedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WithdrawalsBlockedContent implements Function2 {
    public final WithdrawalsBlockedFragment fragment;

    public WithdrawalsBlockedContent(WithdrawalsBlockedFragment withdrawalsBlockedFragment) {
        this.fragment = withdrawalsBlockedFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ViewStateHost viewStateHost = (ViewStateHost)object;
        int n = (Integer)object2;
        // Only the low two bits of the Integer matter here. n & 1 is the first argument. The
        // second is false only for n & 3 equal to 2; for example, n = 2 gives false, while n = 0,
        // 1 or 3 gives true.
        if (viewStateHost.shouldExecute(n & 1, (n & 3) != 2)) {
            String title = ComposeUtilsKt.formatStringResource("withdrawal_page_title", new Object[0], viewStateHost, 6);
            String failedTitle = ComposeUtilsKt.formatStringResource("kyc_verified_7_failed_title", new Object[0], viewStateHost, 6);
            String failedDescription = ComposeUtilsKt.formatStringResource("kyc_verified_7_failed_desc", new Object[0], viewStateHost, 6);
            String failedLink = ComposeUtilsKt.formatStringResource("kyc_verified_7_failed_link", new Object[0], viewStateHost, 6);
            WithdrawalsBlockedFragment fragment = this.fragment;
            boolean changed = viewStateHost.changed(fragment);
            Object remembered = viewStateHost.rememberedValue();
            // A new WithdrawalsBlockedAction is created only when the fragment changed or nothing
            // has been stored yet; otherwise the same action object is reused across redraws.
            if (changed || remembered == ViewStateHost.Defaults.EMPTY) {
                remembered = new WithdrawalsBlockedAction(fragment);
                viewStateHost.updateRememberedValue(remembered);
            }
            InfoCardKt.InfoCard(null, title, failedTitle, failedDescription, failedLink, (Function0)remembered, viewStateHost, 0);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
