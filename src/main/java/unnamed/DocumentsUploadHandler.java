/*
 * Serves as two callbacks over one untyped target. As a Callback2, accept treats the target as an
 * UploadDocumentsFragment and the results as a map from permission to grant flag, and it reports a
 * denial through PermissionHelper. As a Play services Continuation, then ignores the task and
 * returns the target's Callable result. The target must therefore match whichever interface is
 * used.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsFragment;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

public final class DocumentsUploadHandler implements Continuation, Callback2 {
    public final Object target;

    public DocumentsUploadHandler(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object results) {
        // The cast throws ClassCastException when the handler was built with a non-fragment
        // target.
        Fragment fragment = (UploadDocumentsFragment) this.target;
        Map map = (Map) results;
        if (!map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();
            // Reacts only when at least one requested permission was denied
            while (iterator.hasNext()) {
                // Unboxing a null map value would throw NullPointerException.
                if (!(Boolean) ((Map.Entry) iterator.next()).getValue()) {
                    FragmentActivity activity = fragment.requireActivity();
                    PermissionHelper.onPermissionDenied(activity);
                    // Returning here calls the helper once, even when several permissions were
                    // denied.
                    return;
                }
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        // The incoming task is never read, and any exception from call() propagates out of then.
        return ((Callable) this.target).call();
    }
}
