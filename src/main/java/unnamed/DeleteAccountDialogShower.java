/*
 * When invoked, opens the delete-account confirmation popup through the fragment's host activity.
 * The fragment's view is the anchor, and its resolved strings give the title, message and buttons.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount.DeleteAccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteAccountDialogShower implements Function1<Unit, Unit> {
    public final DeleteAccountFragment fragment;

    public DeleteAccountDialogShower(DeleteAccountFragment deleteAccountFragment) {
        this.fragment = deleteAccountFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Unit unit) {
        FragmentActivity activity = this.fragment.getActivity();
        // getClass() throws NullPointerException when getActivity returns null, such as after the
        // fragment is detached, so nothing is shown. The cast then requires the activity to be a
        // BaseScreen.
        activity.getClass();
        BaseScreen<?, ?> baseScreen = (BaseScreen<?, ?>) activity;
        // requireContext throws IllegalStateException if the fragment has no context.
        Context context = this.fragment.requireContext();
        context.getClass();
        // Confirming runs DeleteAccountClickAction for this fragment; cancelling only closes the
        // popup.
        baseScreen.showPopup(context, this.fragment.getView(), this.fragment.resolveString(R.string.account_settings_delete_account), this.fragment.resolveString(R.string.delete_account_message), null, this.fragment.resolveString(R.string.confirm), this.fragment.resolveString(R.string.cancel), new DeleteAccountClickAction(this.fragment), () -> Unit.INSTANCE, null, true, false, false);
        return Unit.INSTANCE;
    }
}
