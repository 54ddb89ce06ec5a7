/*
 * No-argument callback that hides a dialog, if one was given, and then sends the Submit event to
 * onConfirm.
 */
package unnamed;

import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogDismissAction implements Function0{


	@Override
	public final Object invoke() {
		// dialog may be null; in that case the hide step is skipped, but the Submit event is still
		// sent.
		if (this.dialog != null) {
			this.dialog.hide();
		}

		SetNewPasswordEvent.Submit submit = SetNewPasswordEvent.Submit.INSTANCE;
		this.onConfirm.invoke(submit);
		return Unit.INSTANCE;
	}

	public final Visibility dialog;

	public final Function1 onConfirm;


	public DialogDismissAction(Visibility visibility, Function1 onConfirm) {

		this.dialog = visibility;
		this.onConfirm = onConfirm;

    }

}
