/*
 * Hides the dialog if one was given, then always sends SetNewPasswordEvent.Confirm to onConfirm; a
 * null dialog only skips the hide.
 */
package unnamed;

import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HideDialogAndNotify implements Function0 {
    public final HideableDialog dialog;
    public final Function1 onConfirm;


    public HideDialogAndNotify(HideableDialog dialog, Function1 onConfirm) {
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        HideableDialog d = this.dialog;
        if (d != null) {
            d.hide();
        }
        // Runs after hide(), so the dialog is already hidden when the confirm event is handled.
        this.onConfirm.invoke(SetNewPasswordEvent.Confirm.INSTANCE);
        return Unit.INSTANCE;
    }
}
