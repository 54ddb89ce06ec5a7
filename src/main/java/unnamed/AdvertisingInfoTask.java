/*
 * Fetches the advertising ID on a background thread, then on the main thread stores it and the
 * WebView user agent in shared preferences and queues a retry in the connection manager.
 * doInBackground queries the ID only when the SHARED_ATTRIBUTIONS_ENABLED flag is set and Play
 * services report success. Otherwise it returns a single empty string. onPostExecute takes its
 * context from PushConnector.instance.activityRef, not from this task's own reference. Any
 * exception there is swallowed, so a failure part way leaves the earlier writes in place.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.lang.ref.WeakReference;

public final class AdvertisingInfoTask extends AsyncTask<Void, Void, String[]> {
    /**
     * Weak, so the pending task does not keep the activity alive; once the reference is cleared,
     * doInBackground returns the empty result.
     */
    public final WeakReference activityRef;

    public AdvertisingInfoTask(WeakReference activityRef)
    {
        this.activityRef = activityRef;
    }

    @Override
    public final String[] doInBackground(Void... params)
    {
        // One slot for the ad ID; it stays empty when the activity is gone, the flag is off, Play
        // services are unavailable or the lookup throws.
        String[] results = {""};

        if (this.activityRef.get() != null) {
            Activity activity = (Activity) this.activityRef.get();

            Context context = activity.getApplicationContext();
            try {
                if (AppUtils.getBoolean(context, "SHARED_ATTRIBUTIONS_ENABLED", false) && GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                    // getAdvertisingIdInfo blocks and must not run on the main thread, which is
                    // why it is called here rather than in onPostExecute.
                    results[0] = AdvertisingIdClient.getAdvertisingIdInfo(context).getId().trim();
                }
            } catch (Exception e) {
                PushConnector instance = PushConnector.instance;
                ExtremePushLogger.logDebug("u78", "Error retrieving Ad ID and User Agent: " + e.getMessage());
            }
        }

        return results;
    }

    @Override
    public final void onPostExecute(String[] result)
    {
        try {
            PushConnector instance = PushConnector.instance;
            // Nothing is stored unless the connector singleton and its activity are still alive;
            // each later step re-reads the activity from it.
            if (instance != null && instance.activityRef != null && instance.activityRef.get() != null) {
                // Store AdID
                if (result[0].length() != 0) {
                    String id = result[0];
                    Context context = PushConnector.instance.activityRef.get();
                    if (AppUtils.isContextValid(context)) {
                        SharedPreferences.Editor editor = ((PreferencesStore2) AppUtils.getPreferences(context)).edit();
                        editor.putString("SHARED_ADID", id);
                        editor.apply();
                    }
                }
                // Store User Agent
                String userAgentInfo = "";
                Context context = PushConnector.instance.activityRef.get();
                // If getDefaultUserAgent throws, a WebView is built to read its agent string; if
                // that also throws, the agent stays empty and is not saved.
                try {
                    userAgentInfo = WebSettings.getDefaultUserAgent(context);
                } catch (Exception e) {
                    try {
                        WebView wv = new WebView(context);
                        WebSettings webSettings = wv.getSettings();
                        userAgentInfo = webSettings.getUserAgentString();
                    } catch (Exception ignored) {
                    }
                }
                if (userAgentInfo.length() != 0) {
                    String userAgent = userAgentInfo;
                    Context ctx = PushConnector.instance.activityRef.get();
                    if (AppUtils.isContextValid(ctx)) {
                        SharedPreferences.Editor editor = ((PreferencesStore2) AppUtils.getPreferences(ctx)).edit();
                        editor.putString("SHARED_USERAGENT", userAgent);
                        editor.apply();
                    }
                }

                // Runs whether or not either value was found or saved.
                ConnectionManager2.getInstance().queueRetry(PushConnector.instance.activityRef.get());

                Context ctx = PushConnector.instance.activityRef.get();
                // The log only reports which checks ran: ad ID and user agent when attributions
                // are enabled, user agent alone otherwise.
                if (AppUtils.getBoolean(ctx, "SHARED_ATTRIBUTIONS_ENABLED", false)) {
                    ExtremePushLogger.logDebug("u78", "Attributions checks complete");
                } else {
                    ExtremePushLogger.logDebug("u78", "User Agent check complete");
                }
            }
        } catch (Exception ignored) {
        }
    }
}
