/*
 * Stand-in for Firebase App Check's Play Integrity provider (not served): the static
 * continuation the copied PlayIntegrityTokenContinuation calls; it turns a token exchange answer
 * into a finished task.
 */
package com.google.firebase.appcheck.playintegrity.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.internal.AppCheckTokenResponse;

public class PlayIntegrityAppCheckProvider {
    public static Task<AppCheckTokenResponse> b(AppCheckTokenResponse response) {
        return Tasks.forResult(response);
    }
}
