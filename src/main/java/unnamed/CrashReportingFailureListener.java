/*
 * Sends task failures to Crashlytics and offers two static helpers: resolveArg reads a typed
 * injection parameter by index, and concatLong wraps a number in two strings.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Reflection;

public final class CrashReportingFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static Object resolveArg(Scope scope, ParametersHolder params, Class clazz, int index) {
        scope.getClass();
        params.getClass();
        // A null scope or params throws NullPointerException at getClass.
        return params.elementAt(index, Reflection.getOrCreateKotlinClass(clazz));
    }

    /**
     * Example: concatLong(42, "id_", "_x") returns "id_42_x".
     */
    public static String concatLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }
}
