/*
 * Function0 whose action depends on kind, with one captured target. Kind 0 starts the
 * document-submission coroutine on a HelpUploadViewModel through launchFlowWithDefaults. It wires
 * the view model's progress-visibility and error-dialog methods in as callbacks. Any other kind
 * passes the string "2" to a captured Function1.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadViewModel;
import com.pelvevan.app.screens.mainmenu.main.help.upload.SubmitDocumentsCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvokeAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredInvokeAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HelpUploadViewModel target3 = (HelpUploadViewModel) this.target;
                // Both method references are bound to the same view model, so progress and error
                // reporting during submission go back to that instance.
                ViewModelFlowHelpers.launchFlowWithDefaults(target3, new SetProgressVisibilityRef(2, target3, HelpUploadViewModel.class, "setGlobalProgressVisibility", "setGlobalProgressVisibility(Z)V", 4, 0), new ShowErrorDialogRef(2, target3, HelpUploadViewModel.class, "showErrorDialog", "showErrorDialog(Ljava/lang/Throwable;)V", 4), null, new SubmitDocumentsCoroutine(target3, null), 12);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke("2");
                return Unit.INSTANCE;
        }
    }
}
