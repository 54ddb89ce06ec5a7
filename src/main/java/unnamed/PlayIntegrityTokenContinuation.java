/*
 * Success continuation that casts the previous task's result to AppCheckTokenResponse and returns
 * the Task produced by PlayIntegrityAppCheckProvider.b for it.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.internal.AppCheckTokenResponse;
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;

public final class PlayIntegrityTokenContinuation implements SuccessContinuation {

    @Override
    public final Task then(Object appCheckTokenResponse) {
        // A result of another type throws ClassCastException, and the returned task fails with it.
        return PlayIntegrityAppCheckProvider.b((AppCheckTokenResponse) appCheckTokenResponse);
    }
}
