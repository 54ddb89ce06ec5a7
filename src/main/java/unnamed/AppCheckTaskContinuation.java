/*
 * Continuation that passes each completed Task to DefaultFirebaseAppCheck.b and returns whatever
 * that static method yields.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;

public final class AppCheckTaskContinuation implements Continuation {
    @Override
    public final Object then(Task task) {
        return DefaultFirebaseAppCheck.b(task);
    }
}
