/*
 * Handles completion of a token fetch Task. On success with a non-empty token, it initialises the
 * push SDK with the worker's context, logs the refresh, saves the token through PushTokenStore and
 * queues a retry on ConnectionManager2. A failed task, or a null or empty token, does nothing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ie.imobile.extremepush.util.TokenWorkManager;

public final class TokenRefreshListener implements OnCompleteListener<String> {

    public final TokenWorkManager worker;
    public TokenRefreshListener(TokenWorkManager worker) {
        this.worker = worker;
    }

    @Override
    public final void onComplete(Task<String> task) {
        Context contextLocal = worker.a;
        if (task.isSuccessful()) {
            String token = task.getResult();
            // TextUtils.isEmpty is true for both null and "", so neither reaches the save.
            if (!TextUtils.isEmpty(token)) {
                PushConnector.config.initializeSdk(contextLocal);
                ExtremePushLogger.logDebug("TokenWorkManager", "refreshing token");
                PushConnector connector = PushConnector.sharedInstance;
                PushTokenStore.saveToken(contextLocal, token);
                ConnectionManager2.getInstance().queueRetry(contextLocal);
            }
        }

    }
}
