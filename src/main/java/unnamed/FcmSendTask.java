/*
 * Background task that logs its parameters, then sends an upstream Firebase Cloud Messaging
 * message carrying the data map. Once the send call returns, it logs the fixed result string back
 * on the main thread. Message ids combine the app id, the current time in milliseconds and a
 * shared counter, so two sends in the same millisecond still get different ids.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;

public final class FcmSendTask extends AsyncTask {
    public final ContextTaskRunner runner;
    public final HashMap params;
    public final HashMap data;

    public FcmSendTask(ContextTaskRunner sender, HashMap params, HashMap data) {
        super();
        this.runner = sender;
        this.params = params;
        this.data = data;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        ExtremePushLogger.logDebug(ContextTaskRunner.LOGTAG, this.params.toString());
        ContextTaskRunner sender = runner;
        // The id has the form appId-millis-n, where n comes from the shared counter and grows by
        // one on each send across all tasks.
        String messageId = AppUtils.getAppId(sender.contextRef.get()) + "-" + System.currentTimeMillis() + "-" + ContextTaskRunner.counter.incrementAndGet();
        Context context;
        // The recipient is the sender_id string, or else fallback_sender_id, or else an empty id,
        // followed by @fcm.googleapis.com. The message time-to-live is 600 seconds.
        FirebaseMessaging.getInstance().send(new RemoteMessage.Builder(AppUtils.getStringOrDefault(context = sender.contextRef.get(), "sender_id", AppUtils.getStringOrDefault(context, "fallback_sender_id", "")) + "@fcm.googleapis.com").setMessageId(messageId).setData(this.data).setTtl(600).build());
        // This fixed string is the value onPostExecute receives and logs.
        return "Sent message";
    }

    @Override
    public final void onPostExecute(Object result) {
        String message = (String) result;
        ExtremePushLogger.logDebug(ContextTaskRunner.LOGTAG, message);
    }
}
