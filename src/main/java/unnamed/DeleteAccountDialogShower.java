package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount.DeleteAccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the delete-account confirmation popup when its event fires. The Unit payload is ignored.
 */
public final class DeleteAccountDialogShower implements Function1<Unit, Unit> {
    public final DeleteAccountFragment this$0;

    public DeleteAccountDialogShower(DeleteAccountFragment deleteAccountFragment) {
        this.this$0 = deleteAccountFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Unit unit) {
        FragmentActivity activity = this.this$0.getActivity();
        // Requires an attached activity, and the cast assumes that activity is a BaseScreen.
        activity.getClass();
        BaseScreen<?, ?> baseScreen = (BaseScreen<?, ?>) activity;
        Context context = this.this$0.requireContext();
        context.getClass();
        // Confirming runs DeleteAccountClickAction for this fragment; cancelling only closes the
        // popup.
        baseScreen.showPopup(context, this.this$0.getView(), this.this$0.resolveString(R.string.account_settings_delete_account), this.this$0.resolveString(R.string.delete_account_message), null, this.this$0.resolveString(R.string.confirm), this.this$0.resolveString(R.string.cancel), new DeleteAccountClickAction(this.this$0), () -> Unit.INSTANCE, null, true, false, false);
        return Unit.INSTANCE;
    }
}
