/*
 * Response callback for an inbox badge request. On success it parses a badge value from the JSON
 * body. If that value differs from the stored one, it stores it and posts the callback's own
 * InboxBadge on the event bus; otherwise it posts an InboxBadge holding an empty context
 * reference. A failure logs a debug line and also posts that empty badge.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import ie.imobile.extremepush.api.model.InboxBadge;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class InboxBadgeCallback implements ResponseCallback {
    public WeakReference<Context> contextRef;
    public InboxBadge badge;

    public static void postEmptyBadge() {
        EventBusHolder.getInstance().post(new InboxBadge(new WeakReference<>(null)));
    }

    @Override
    public final void onSuccess(int statusCode, String response) {
        // The context is held weakly. Once it has been collected, the success response is ignored
        // and nothing is posted.
        Context context = this.contextRef.get();
        ErrorReporter2.reportError("Caught response: ", response, "f95");

        if (context != null) {
            if (TextUtils.isEmpty(response)) {
                postEmptyBadge();
                return;
            }

            String badgeValue = "";
            try {
                // A missing key or a JSON parse error leaves badgeValue empty, which sends it to
                // the empty-badge branch below.
                badgeValue = new JSONObject(response).optString("badge", "");
            } catch (JSONException | NullPointerException e) {
                ExtremePushLogger.logException("d42", e);
            }
            // The stored badge is compared as its string form, so a stored 5 and a response badge
            // "5" count as equal and lead to the empty badge.
            String storedBadge = String.valueOf(AppUtils.getStoredBadge(context));

            // Only publish the badge when it differs from the stored one.
            if (!TextUtils.isEmpty(badgeValue) && !TextUtils.equals(storedBadge, badgeValue)) {
                AppUtils.setStoredBadge(context, badgeValue);
                EventBusHolder.getInstance().post(this.badge);
            } else {
                postEmptyBadge();
            }
        }
    }

    @Override
    public final void onFailure(int statusCode, String response, Throwable e) {
        ExtremePushLogger.logDebug("f95", "Failed to retrieve inboxBadge: ");
        postEmptyBadge();
    }
}
