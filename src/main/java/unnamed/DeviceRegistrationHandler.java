/*
 * Handles the server's reply to a device registration request and reaches the Context only through
 * a weak reference, doing nothing once that Context is collected. On a success reply it parses the
 * JSON body for an id, a key and possibly a new server domain. It then stores the key and a
 * snapshot of device details in preferences, syncs beacon UUIDs, and starts the
 * ConnectionManager's pending requests. On an error reply it reports the error and, unless the
 * body parses as success, schedules retries on the main-thread Handler up to maxRetries. After
 * that limit it clears the stored device id.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceRegistrationHandler implements ResponseCallback {
    /**
     * Every callback reads this first and returns early if the Context has been collected.
     */
    public final WeakReference<Context> contextRef;
    public final BackoffPolicy backoff;
    /**
     * The same runnable instance is posted for every retry.
     */
    public final ContextRunnable retryRunnable;
    /**
     * Base delay of 300000 ms, which is five minutes, before it is doubled.
     */
    public final Long retryDelayMs;
    public final int maxRetries;
    public final Handler handler;

    /**
     * Incremented only by onRegistrationError, and only after the retry for the old count is
     * scheduled, so the first counted retry waits the base delay.
     */
    public int retryCount;

    public DeviceRegistrationHandler(Context context) {
        Long defaultDelayMs = 300000L;
        this.contextRef = new WeakReference<>(context);
        this.retryCount = 0;
        // Bound to the main looper, so retries run on the UI thread whichever thread delivered the
        // response.
        this.handler = new Handler(Looper.getMainLooper());
        this.retryDelayMs = defaultDelayMs;
        this.maxRetries = 5;
        this.backoff = new BackoffPolicy();
        this.retryRunnable = new ContextRunnable(this);
    }

    @Override
    public final void onRegistrationSuccess(int i, String str) {
        String str2;
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return;
        }

        // A null body is treated as a temporary failure: a retry is scheduled without counting
        // against maxRetries.
        if (str == null) {
            scheduleRetry();
            return;
        }

        Logger.debug("RegisterOnServerHandler", "Caught response");
        String str3 = null;
        // The id is taken only when code is 200. A parse failure or a missing id field is logged
        // and leaves str3 null.
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getInt("code") == 200) {
                str3 = jSONObject.getString("id");
            }
        } catch (JSONException | NullPointerException e) {
            Logger.debug("d42", e.toString());
        }
        String str4;
        try {
            // optString falls back to "", and the catch also gives "", so str4 is never null. For
            // a body of {"code":200,"id":"abc"}, an empty key is still saved below.
            str4 = new JSONObject(str).optString("key", "");
        } catch (JSONException | NullPointerException e) {
            Logger.error("d42", e);
            str4 = "";
        }
        // When there is no id, a non-empty domain that differs from the current server domain
        // (ignoring case) is stored as server_url if preferences are writable, and a retry is
        // scheduled. The method then carries on below either way.
        if (str3 == null) {
            try {
                str2 = new JSONObject(str).optString("domain");
            } catch (JSONException | NullPointerException e) {
                Logger.error("d42", e);
                str2 = null;
            }
            if (!TextUtils.isEmpty(str2) && !AppUtils.getServerDomain(context).equalsIgnoreCase(str2)) {
                if (AppUtils.canWritePreferences(context)) {
                    PreferencesStore2.Editor serverEditor = (PreferencesStore2.Editor) ((PreferencesStore2) AppUtils.getSettings(context)).edit();
                    serverEditor.putString("server_url", str2);
                    serverEditor.apply();
                }
                scheduleRetry();
            }
        }
        if (str4 != null && AppUtils.canWritePreferences(context)) {
            SharedPreferencesHelper.saveStringPreference((PreferencesStore2) AppUtils.getSettings(context), "SHARED_PROPERTY_DEVICE_KEY", str4);
        }

        // Beacon sync runs for every non-null body, whether or not an id was found.
        BeaconUuidSync.syncBeaconUuids(context, str);
        // With an id, the id and each device detail are saved, each through its own editor and an
        // asynchronous apply.
        if (str3 != null) {
            Logger.debug("RegisterOnServerHandler", "Registered on server with id: ".concat(str3));
            AppUtils.setDeviceId(context, str3);

            String str5 = Build.VERSION.RELEASE;
            PreferencesStore2.Editor editor = (PreferencesStore2.Editor) ((PreferencesStore2) PreferencesProvider.getPreferences(context)).edit();
            editor.putString("SHARED_SAVED_DEVICE_OS", str5);
            editor.apply();

            String string = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "android_id");
            PreferencesStore2.Editor editor2 = (PreferencesStore2.Editor) ((PreferencesStore2) PreferencesProvider.getPreferences(context)).edit();
            editor2.putString("SHARED_SAVED_ANDROID_ID", string);
            editor2.apply();

            String str6 = Build.BRAND;
            PreferencesStore2.Editor editor3 = (PreferencesStore2.Editor) ((PreferencesStore2) PreferencesProvider.getPreferences(context)).edit();
            editor3.putString("SHARED_SAVED_ANDROID_NAME", str6);
            editor3.apply();

            PreferencesProvider.saveCarrierName(context, ((TelephonyManager) context.getSystemService("phone")).getSimOperatorName());

            // Backslashes are stripped from the time zone id before it is stored.
            String replace = TimeZone.getDefault().getID().replace("\\", "");
            PreferencesStore2.Editor editor4 = (PreferencesStore2.Editor) ((PreferencesStore2) PreferencesProvider.getPreferences(context)).edit();
            editor4.putString("SHARED_SAVED_TIME_ZONE", replace);
            editor4.apply();

            // Stored as "name code", for example "1.2 12". It is "none" if the package lookup
            // fails and null if there is no PackageManager.
            String versionName = null;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                versionName = "none";
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                    versionName = packageInfo.versionName + " " + packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // keeps "none"
                }
            }
            PreferencesStore2.Editor editor5 = (PreferencesStore2.Editor) ((PreferencesStore2) PreferencesProvider.getPreferences(context)).edit();
            editor5.putString("SHARED_SAVED_VERSION_NAME", versionName);
            editor5.apply();

            PreferencesStore2.Editor editor6 = (PreferencesStore2.Editor) ((PreferencesStore2) PreferencesProvider.getPreferences(context)).edit();
            editor6.putString("SHARED_SAVED_LIBRARY_NAME", "a-13092024");
            editor6.apply();

            String language = Locale.getDefault().getLanguage();
            PreferencesStore2.Editor editor7 = (PreferencesStore2.Editor) ((PreferencesStore2) PreferencesProvider.getPreferences(context)).edit();
            editor7.putString("SHARED_SAVED_LANGUAGE", language);
            editor7.apply();

            PreferencesStore2.Editor editor8 = (PreferencesStore2.Editor) ((PreferencesStore2) PreferencesProvider.getPreferences(context)).edit();
            // The ad id, referrer, user agent and external id are all stored as empty strings
            // here.
            editor8.putString("SHARED_SAVED_ADID", "");
            editor8.apply();

            PreferencesStore2.Editor editor9 = (PreferencesStore2.Editor) ((PreferencesStore2) PreferencesProvider.getPreferences(context)).edit();
            editor9.putString("SHARED_SAVED_REFERRER", "");
            editor9.apply();

            PreferencesStore2.Editor editor10 = (PreferencesStore2.Editor) ((PreferencesStore2) PreferencesProvider.getPreferences(context)).edit();
            editor10.putString("SHARED_SAVED_USERAGENT", "");
            editor10.apply();

            PreferencesStore2.Editor editor11 = (PreferencesStore2.Editor) ((PreferencesStore2) PreferencesProvider.getPreferences(context)).edit();
            editor11.putString("SHARED_SAVED_EXTERNAL_ID", "");
            editor11.apply();

            // Marks the manager as running and processes its pending requests, so those run only
            // after an id has been stored.
            ConnectionManager connectionManager = ConnectionManager.getInstance();
            connectionManager.running = true;
            connectionManager.processPendingRequests();
            return;
        }

        // Reached whenever no id was parsed, including after a domain-change retry. The stored
        // device id is set to an empty string.
        Logger.debug("RegisterOnServerHandler", "Could not register device on Server");
        AppUtils.setDeviceId(context, "");
    }

    @Override
    public final void onRegistrationError(int i, String str, Throwable th) {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return;
        }
        // The report comes before the null check, so errors with a null body are reported too.
        ErrorReporter2.reportError("Could not register device on Server:", str, "RegisterOnServerHandler");

        // A null body retries without using up one of the maxRetries attempts.
        if (str == null) {
            scheduleRetry();
            return;
        }

        // If the error body still parses as a success, no retry is made and the device id is kept.
        boolean parseSuccess = ExtremePushParser.parseSuccess(str);
        if (parseSuccess) {
            return;
        }
        // With maxRetries 5, counts 0 through 4 each schedule a retry, with delays of 5, 10, 20,
        // 40 and 80 minutes. The sixth counted error clears the device id.
        if (retryCount < this.maxRetries) {
            scheduleRetry();
            this.retryCount++;
        } else {
            AppUtils.setDeviceId(context, "");
        }
    }

    // Retries after the base delay doubled once per earlier attempt.
    public final void scheduleRetry() {
        Long l = this.retryDelayMs;
        long longValue = l.longValue();
        int i = this.retryCount;
        BackoffPolicy backoffPolicy = this.backoff;
        backoffPolicy.getClass();
        // Logs the delay in seconds. With retryCount 2 it is 2^2 × 300000 ms = 1200000 ms, logged
        // as 1200 seconds.
        Logger.debug("RegisterOnServerHandler", "Delayed registration on : " + ((long) (Math.pow(2.0d, i) * longValue)) / 1000 + " seconds.");
        long longValue2 = l.longValue();
        int i2 = this.retryCount;
        backoffPolicy.getClass();
        // The delay is computed the same way again. Posting while an earlier post is still pending
        // queues the runnable a second time.
        this.handler.postDelayed(this.retryRunnable, (long) (Math.pow(2.0d, i2) * longValue2));
    }
}
