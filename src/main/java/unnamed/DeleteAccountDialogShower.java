package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount.DeleteAccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the delete-account confirmation popup when its event fires. The Unit payload is ignored.
 */
public final class DeleteAccountDialogShower implements Function1 {
    public final DeleteAccountFragment this$0;

    public DeleteAccountDialogShower(DeleteAccountFragment deleteAccountFragment) {
        this.this$0 = deleteAccountFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = (Unit) obj;
        FragmentActivity activity = this.this$0.getActivity();
        // Requires an attached activity, and the cast assumes that activity is a BaseScreen.
        activity.getClass();
        BaseScreen baseScreen = (BaseScreen) activity;
        Context context = this.this$0.requireContext();
        context.getClass();
        // Confirming runs DeleteAccountClickAction for this fragment, and cancelling runs
        // CancelClickAction.
        BaseScreen.showPopup(baseScreen, context, this.this$0.getView(), this.this$0.resolveString(2132082977), this.this$0.resolveString(2132082965), null, this.this$0.resolveString(2132083026), this.this$0.resolveString(2132082905), new DeleteAccountClickAction(this.this$0), new CancelClickAction(), null, false, 33552496);
        return Unit.INSTANCE;
    }
}
