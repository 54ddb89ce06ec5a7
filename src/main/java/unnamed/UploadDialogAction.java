/*
 * Shows an explanation dialog for a permission on behalf of the upload documents fragment. The
 * message comes from the permission's label resource. OK leads to a ConfirmClickListener bound to
 * the fragment, and Cancel to a DismissClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UploadDialogAction implements Function1 {
    public final UploadDocumentsFragment fragment;

    public UploadDialogAction(UploadDocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object permissionArg) {
        Permission permission = (Permission) permissionArg;
        permission.getClass();
        UploadDocumentsFragment uploadDocumentsFragment = this.fragment;
        String positiveText = uploadDocumentsFragment.getString(R.string.ok);
        String negativeText = uploadDocumentsFragment.getString(R.string.cancel);
        // The fragment must be attached, since getActivity() supplies the dialog's context and
        // getString reads the fragment's resources.
        new AlertDialog.Builder(uploadDocumentsFragment.getActivity()).setMessage(uploadDocumentsFragment.getString(permission.getLabelResId())).setPositiveButton(positiveText, new ConfirmClickListener(uploadDocumentsFragment)).setNegativeButton(negativeText, new DismissClickListener()).show();
        return Unit.INSTANCE;
    }
}
