/*
 * Stand-in for Firebase App Check (not served): the static continuation the copied
 * AppCheckTaskContinuation calls. It hands on the outcome of the token task as it is.
 */
package com.google.firebase.appcheck.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DefaultFirebaseAppCheck {
    public static Task<Object> b(Task<?> task) {
        if (task.isSuccessful()) return Tasks.forResult(task.getResult());
        Exception e = task.getException();
        return Tasks.forException(e != null ? e : new IllegalStateException("App Check token task did not finish"));
    }
}
