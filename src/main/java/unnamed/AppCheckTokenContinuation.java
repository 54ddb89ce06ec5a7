/*
 * Acts as both a success continuation, which passes an AppCheckTokenResponse on to
 * DebugAppCheckProvider.c, and a failure listener, which prints the exception's stack trace. join
 * is a separate string helper.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider;
import com.google.firebase.appcheck.internal.AppCheckTokenResponse;

public final class AppCheckTokenContinuation implements SuccessContinuation, OnFailureListener {
    /**
     * Joins the parts in the order prefix, first, separator, second. For example ("v", 1, ".", 2)
     * gives "v1.2".
     */
    public static String join(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    @Override
    public void onFailure(Exception exception) {
        exception.printStackTrace();
    }

    @Override
    public Task then(Object tokenResponse) {
        // The cast throws ClassCastException if the successful result is not an
        // AppCheckTokenResponse.
        return DebugAppCheckProvider.c((AppCheckTokenResponse) tokenResponse);
    }
}
