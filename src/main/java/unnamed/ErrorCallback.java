/*
 * OkHttp callback that turns transport failures and JSON responses into calls on a
 * ResponseCallback. onResponse reads the body, parses its "code" field and sends 200 to onSuccess
 * and any other code to onError. onFailure maps network errors to -1, or to -2 when the shared
 * static offline flag is set. onError runs side effects for some codes and forwards only a fixed
 * set of them to the listener.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class ErrorCallback implements Callback {
    /**
     * Held weakly so a pending request does not keep the Context reachable; it may already be
     * cleared when a session error arrives.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Static, so one value is shared by every instance; it decides between -1 and -2 in onFailure.
     */
    public static boolean offline;
    public final ResponseCallback listener;

    public ErrorCallback(Context context, ResponseCallback responseCallback) {
        this.contextRef = new WeakReference<>(context);
        this.listener = responseCallback;
    }

    public void onError(int code, String message, IOException iOException) {
        if (code == 401) {
            ExtremePushLogger.logDebug("zfa", message.toString());
        }
        if (code == 901) {
            // Clears the shared manager's running flag and then calls processPendingRequests,
            // before the session error handler runs.
            ConnectionManager2 manager = ConnectionManager2.getInstance();
            manager.running = false;
            manager.processPendingRequests();
            Context context = this.contextRef.get();
            // If the context has been collected, the session error handler is skipped but the
            // manager has already been reset.
            if (context != null) {
                AppUtils.onSessionError(context, "");
            }
        }
        // Only these codes are passed on to the listener
        if (code == -1 || code == -14 || code == 401) {
            this.listener.onFailure(code, message, iOException);
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        String str = null;
        if (iOException instanceof UnknownHostException) {
            str = "{error:unknown host exception}";
        }
        if (!offline) {
            onError(-1, str, iOException);
        } else {
            onError(-2, str, iOException);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int parseInt;
        try {
            // A missing body, invalid JSON, a missing "code" field or a non-integer code all throw
            // and end in the catch block as failure -1.
            String string = response.body().string();
            parseInt = Integer.parseInt(new JSONObject(string).getString("code"));
            if (parseInt == 200) {
                this.listener.onSuccess(parseInt, string);
            } else {
                onError(parseInt, string, null);
            }
        } catch (Exception e) {
            ExtremePushLogger.logDebug("Response failed", "request failed :" + call.request().toString() + "\t" + e.toString());
            // Only IOExceptions are passed along; others, such as a JSONException, are reported
            // with a null exception.
            this.listener.onFailure(-1, null, e instanceof IOException ? (IOException) e : null);
        }
    }
}
