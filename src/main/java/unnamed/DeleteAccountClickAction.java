/*
 * Zero-argument callback that calls deleteAccount on the view model of the captured
 * DeleteAccountFragment on each invocation and returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount.DeleteAccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteAccountClickAction implements Function0 {
    public final DeleteAccountFragment fragment;

    public DeleteAccountClickAction(DeleteAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().deleteAccount();
        return Unit.INSTANCE;
    }
}
