/*
 * Stand-in for Firebase App Check's debug provider (not served): the static continuation the
 * copied AppCheckTokenContinuation calls; it turns a token exchange answer into a finished task.
 */
package com.google.firebase.appcheck.debug.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.internal.AppCheckTokenResponse;

public class DebugAppCheckProvider {
    public static Task<AppCheckTokenResponse> c(AppCheckTokenResponse response) {
        return Tasks.forResult(response);
    }
}
