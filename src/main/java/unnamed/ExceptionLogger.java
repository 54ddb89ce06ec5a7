/*
 * Failure listener for Play services tasks that prints each failure's stack trace to standard
 * error.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class ExceptionLogger implements OnFailureListener {
    @Override
    public final void onFailure(Exception exception) {
        exception.getClass();
        exception.printStackTrace();
    }
}
