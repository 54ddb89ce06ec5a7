/*
 * Callback chosen by mode. Mode 0 treats the target as the web view fragment and the argument as a
 * loading flag; any other mode treats the target as a Function1.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.common.webview.InternalWebViewFragment;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchedFunction1 implements Function1<Object, Unit> {
    public final int mode;
    public final Object target;

    public SwitchedFunction1(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object o) {
        switch(this.mode) {
            case 0:
                InternalWebViewFragment fragment = (InternalWebViewFragment) this.target;
                Boolean isLoading = (Boolean) o;
                View progressBar = fragment.getBinding().getLoadingView();
                isLoading.getClass();
                // The loading view is fetched before the null check, and true shows it while false
                // removes it from layout with GONE rather than INVISIBLE; a null Boolean throws at
                // getClass.
                progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            default:
                // In other modes the target is a callback, and the selected category is wrapped in
                // a DocumentTypeSelected action.
                final Function1 function = (Function1) this.target;
                DocumentCategory category = (DocumentCategory) o;
                category.getClass();
                UploadDocumentsAction.DocumentTypeSelected action = new UploadDocumentsAction.DocumentTypeSelected(category);
                function.invoke(action);
                return Unit.INSTANCE;
        }
    }
}
