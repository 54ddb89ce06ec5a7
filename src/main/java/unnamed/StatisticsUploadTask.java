/*
 * Posts statistics to the server's deviceStatistics endpoint and keeps them when the upload does
 * not succeed. run sends the request asynchronously with OkHttp. A confirmed success clears
 * SessionLogStore.loaded; otherwise the parameters are merged with the stored sessions and saved.
 * Exits for a missing install id, a null body or a build error clear loaded without sending.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatisticsUploadTask implements Runnable {
    /**
     * Held weakly so the task does not keep the context alive. The callback reads this reference
     * again when it saves.
     */
    public final WeakReference contextRef;
    public final Map parameters;

    @Override
    public final void run() {

        ConnectionManager2 manager = ConnectionManager2.getInstance();
        Context ctx = (Context) contextRef.get();
        Map params = parameters;
        HttpCallback callback = new HttpCallback() {
            @Override
            public final void onFailure(Call call, IOException ex) {
                // TreeMap keeps the keys sorted. Stored sessions are added after the parameters,
                // so on a shared key the stored value wins: {a=1} plus stored {a=2, b=3} gives
                // {a=2, b=3}.
                Map combined = new TreeMap<>();
                StatisticsUploadTask task = StatisticsUploadTask.this;
                Map stats = task.parameters;
                combined.putAll(stats);
                WeakReference weak = task.contextRef;
                Map sessions = SessionLogStore.loadSessions(weak);
                combined.putAll(sessions);
                SessionLogStore.saveSessionsAsync(weak, combined, null, null, -1);
            }

            @Override
            public final void onResponse(Call call, Response response) {

                try {

                    String body = response.body().string();
                    JSONObject json = new JSONObject(body);

                    // The code arrives as a string. A missing or non-numeric code throws and is
                    // logged and saved at 792.
                    int code = Integer.parseInt(json.getString("code"));

                    // A code of 200 also needs parseSuccess to pass. When it does not, the data is
                    // saved the same way as on failure. Any other code goes straight to onFailure.
                    if (code == 200) {

                        StatisticsUploadTask task = StatisticsUploadTask.this;
                        boolean success = ExtremePushParser.parseSuccess(body);

                        if (success) {
                            SessionLogStore.loaded = false;
                            return;
                        }


                        Map combined = new TreeMap();
                        Map stats = task.parameters;
                        combined.putAll(stats);

                        WeakReference weak = task.contextRef;
                        Map sessions = SessionLogStore.loadSessions(weak);
                        combined.putAll(sessions);

                        SessionLogStore.saveSessionsAsync(weak, combined, null, null, -1);
                        return;
                    }

                    this.onFailure(call, null);

                } catch (Exception ex) {

                    // Anything thrown while handling the reply, including by the save at 788, is
                    // logged, and the sessions are then saved by the failure path.
                    ExtremePushLogger.logDebug("LogResponseHandler", "request failed :" + call.request().toString() + "\t" + ex.toString());
                    this.onFailure(call, null);
                }


            }
        };
        String installId = AppUtils.getInstallId(ctx);
        // With no install id, nothing is sent and loaded is cleared.
        if (installId.isEmpty()) {
            SessionLogStore.loaded = false;
            return;
        }
        String url = AppUtils.getServerUrl(ctx) + "/push/api/deviceStatistics";

        try {
            PushApiClient.ensureClients(ctx);
            RequestBody requestBody = RequestBodyFactory.createStatisticsBody(ctx, params);
            // A null body is logged as a set of zero-second sessions, and no request is made.
            if (requestBody == null) {

                SessionLogStore.loaded = false;
                ExtremePushLogger.logDebug("ucb", "Sessions of 0-second-duration have been ignored");
                return;
            }

            Request request = new Request.Builder().url(url).post(requestBody).build();

            // enqueue returns at once. The callback runs later on an OkHttp dispatcher thread.
            PushApiClient.client.newCall(request).enqueue(callback);

            ExtremePushLogger.logDebug("ucb", (new StringBuilder("Sent request to: ")).append(url).toString());
        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {

            // These errors clear loaded and are logged, but the parameters are not saved, unlike
            // on a failed request.
            SessionLogStore.loaded = false;
            ExtremePushLogger.logDebug("ucb", e.toString());
        }
    }

    public StatisticsUploadTask(WeakReference contextRef, Map parameters) {

        this.contextRef = contextRef;
        this.parameters = parameters;
    }

}
