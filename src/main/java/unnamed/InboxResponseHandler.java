/*
 * Handles the inbox HTTP reply. On success it logs the body and parses it as JSON. It stores
 * max_age and base_url in shared preferences when writing is allowed, then posts an InboxMessage
 * on InboxBus carrying the html field. When the reply has no html, or the request fails, the
 * posted message has null content.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ie.imobile.extremepush.api.model.InboxMessage;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class InboxResponseHandler implements ResponseCallback {
    /**
     * Held weakly; if the context has been collected or the body is empty, onResponse posts
     * nothing at all.
     */
    public WeakReference<Context> contextRef;

    @Override
    public final void onResponse(int statusCode, String responseBody) {
        Context context = this.contextRef.get();
        ErrorReporter2.reportError("Caught response: ", responseBody, "InboxResponseHandler");
        if (context != null && !TextUtils.isEmpty(responseBody)) {
            String htmlContent = "";
            try {
                JSONObject json = new JSONObject(responseBody);
                // max_age defaults to -1, so only a positive value is stored, under
                // SHARED_INBOX_INVALIDATION_INTERVAL.
                long maxAge = json.optLong("max_age", -1L);
                if (maxAge > 0 && AppUtils.canWritePreferences(context)) {
                    SharedPreferences.Editor edit = ((PreferencesStore2) AppUtils.getPreferences(context)).edit();
                    edit.putLong("SHARED_INBOX_INVALIDATION_INTERVAL", maxAge);
                    edit.apply();
                }
                String baseUrl = json.optString("base_url", (String) null);
                if (!TextUtils.isEmpty(baseUrl) && AppUtils.canWritePreferences(context)) {
                    SharedPreferences.Editor edit2 = ((PreferencesStore2) AppUtils.getPreferences(context)).edit();
                    edit2.putString("SHARED_INBOX_URL", baseUrl);
                    edit2.apply();
                }
                // A JSON or null-pointer error stops parsing and leaves htmlContent empty, so a
                // null-content message is posted. Preference values written before the error stay
                // written.
                htmlContent = json.optString("html", "");
            } catch (JSONException | NullPointerException e) {
                ExtremePushLogger.logException("d42", e);
            }
            if (!TextUtils.isEmpty(htmlContent)) {
                InboxBus.getDefault().post(new InboxMessage(htmlContent));
            } else {
                InboxBus.getDefault().post(new InboxMessage(null));
            }
        }
    }

    @Override
    public final void onFailure(int statusCode, String responseBody, Throwable exception) {
        ExtremePushLogger.logDebug("InboxResponseHandler", "Failed to retrieve inbox: ");
        InboxBus.getDefault().post(new InboxMessage(null));
    }
}
