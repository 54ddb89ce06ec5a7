/*
 * Stand-in for the push SDK (not served): the worker that refreshes the push token. The copied
 * TokenRefreshListener reads its context (a); the stand-in has no token service and succeeds.
 */
package ie.imobile.extremepush.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class TokenWorkManager extends Worker {
    public final Context a;

    public TokenWorkManager(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.a = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
