/*
 * Sends device and geofence events to the push backend. Each URL is AppUtils.getBaseUrl plus a
 * fixed path, and each body comes from RequestBodyFactory. Two shared static OkHttpClients are
 * created lazily by ensureClients; both use a trust manager built from the SHARED_PUBLIC_KEYS
 * preference set, and only one has a 30-second connect timeout. Device and location calls always
 * enqueue asynchronously. Beacon calls run synchronously on the untimed client when called off the
 * main thread. A null body skips the request, and caught exceptions are only logged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Looper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

public final class PushApiClient {
    /**
     * Computed once at class load, in the form "Android <sdk level> <brand>", and sent by the
     * interceptor on every request from both clients.
     */
    public static final String userAgent = ("Android " + Build.VERSION.SDK_INT + " " + Build.BRAND);
    /**
     * Both clients stay null until ensureClients succeeds. They are static, so every caller shares
     * them.
     */
    public static OkHttpClient okHttpClient;
    public static OkHttpClient okHttpClientNoTimeout;

    public PushApiClient() {
    }

    public static void sendDeviceCreate(Context context, ErrorCallback errorCallback) {
        String concat = AppUtils.getBaseUrl(context) + "/push/api/deviceCreate";
        try {
            // If client setup fails, okHttpClient stays null, and the NullPointerException thrown
            // by newCall is caught below like any other exception.
            ensureClients(context);
            Request build = new Request.Builder().url(concat).post(RequestBodyFactory.buildDeviceCreateBody(context)).build();
            // enqueue returns at once. errorCallback receives the response or failure later on
            // OkHttp's own thread.
            okHttpClient.newCall(build).enqueue(errorCallback);
            PushLogger.logDebug("ucb", "Sent request to: ".concat(concat));
        } catch (Exception e) {
            PushLogger.logDebug("ucb", e.toString());
        }
    }

    public static void sendDeviceUpdate(Context context, ErrorCallback errorCallback, HashMap hashMap) {
        String concat = AppUtils.getBaseUrl(context) + "/push/api/deviceUpdate";
        try {
            ensureClients(context);
            RequestBody buildDeviceUpdateBody = RequestBodyFactory.buildDeviceUpdateBody(context, hashMap);
            // A null body means no request is sent and nothing is logged.
            if (buildDeviceUpdateBody == null) {
                return;
            }
            Request build = new Request.Builder().url(concat).post(buildDeviceUpdateBody).build();
            okHttpClient.newCall(build).enqueue(errorCallback);
            PushLogger.logDebug("ucb", "Sent request to: ".concat(concat));
        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
            PushLogger.logDebug("ucb", e.toString());
        }
    }

    public static void sendIBeaconHit(Context context, GeofenceCallback geofenceCallback, BeaconData beaconData, long j) {
        String concat = AppUtils.getBaseUrl(context) + "/push/api/ibeaconHit";
        try {
            // The body is built before ensureClients runs, so a null body returns without creating
            // the clients.
            RequestBody buildIBeaconHitBody = RequestBodyFactory.buildIBeaconHitBody(context, beaconData, j);
            if (buildIBeaconHitBody == null) {
                return;
            }
            Request build = new Request.Builder().url(concat).post(buildIBeaconHitBody).build();
            ensureClients(context);
            Call call;
            // On Android's main thread a blocking call throws NetworkOnMainThreadException, so
            // there the request is enqueued on the timed client. On other threads it runs
            // synchronously on the untimed client, and the callback is invoked directly on the
            // calling thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                okHttpClient.newCall(build).enqueue(geofenceCallback);
                // This early return skips the "Sent request" log, so only the synchronous path
                // writes it.
                return;
            }
            call = okHttpClientNoTimeout.newCall(build);
            // execute blocks until the response arrives. An IOException from it is caught and
            // logged below.
            geofenceCallback.onResponse(call, call.execute());
            PushLogger.logDebug("ucb", "Sent request to: " + concat + " with beacon: " + beaconData.uuid + ", " + beaconData.major + ", " + beaconData.minor);
        } catch (JSONException | NullPointerException | IOException e) {
            PushLogger.logDebug("ucb", e.toString());
        }
    }

    public static void sendIBeaconExit(Context context, GeofenceCallback geofenceCallback, BeaconData beaconData, long j) {
        String concat = AppUtils.getBaseUrl(context) + "/push/api/ibeaconExit";
        try {
            // Same flow as sendIBeaconHit, including the main-thread check, but it posts to the
            // ibeaconExit path.
            RequestBody buildIBeaconExitBody = RequestBodyFactory.buildIBeaconExitBody(context, beaconData, j);
            if (buildIBeaconExitBody == null) {
                return;
            }
            Request build = new Request.Builder().url(concat).post(buildIBeaconExitBody).build();
            ensureClients(context);
            Call call;
            if (Looper.getMainLooper() == Looper.myLooper()) {
                okHttpClient.newCall(build).enqueue(geofenceCallback);
                return;
            }
            call = okHttpClientNoTimeout.newCall(build);
            geofenceCallback.onResponse(call, call.execute());
            PushLogger.logDebug("ucb", "Sent request to: " + concat + " with beacon: " + beaconData.uuid + ", " + beaconData.major + ", " + beaconData.minor);
        } catch (JSONException | NullPointerException | IOException e) {
            PushLogger.logDebug("ucb", e.toString());
        }
    }

    public static void sendLocationHit(Context context, GeofenceCallback geofenceCallback, String str, Location location) {
        String concat = AppUtils.getBaseUrl(context) + "/push/api/locationHit";
        try {
            ensureClients(context);
            RequestBody buildLocationHitBody = RequestBodyFactory.buildLocationHitBody(context, str, location);
            if (buildLocationHitBody == null) {
                return;
            }
            Request build = new Request.Builder().url(concat).post(buildLocationHitBody).build();
            // Location calls always enqueue on the timed client, whatever the calling thread.
            okHttpClient.newCall(build).enqueue(geofenceCallback);
            PushLogger.logDebug("ucb", "Sent request to: " + concat + " with locationId: " + str);
        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
            PushLogger.logDebug("ucb", e.toString());
        }
    }

    public static void sendLocationExit(Context context, GeofenceCallback geofenceCallback, String str, Location location) {
        String concat = AppUtils.getBaseUrl(context) + "/push/api/locationExit";
        try {
            // Mirrors sendLocationHit step for step but posts to the locationExit path.
            ensureClients(context);
            RequestBody buildLocationExitBody = RequestBodyFactory.buildLocationExitBody(context, str, location);
            if (buildLocationExitBody == null) {
                return;
            }
            Request build = new Request.Builder().url(concat).post(buildLocationExitBody).build();
            okHttpClient.newCall(build).enqueue(geofenceCallback);
            PushLogger.logDebug("ucb", "Sent request to: " + concat + " with locationId: " + str);
        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
            PushLogger.logDebug("ucb", e.toString());
        }
    }

    public static void ensureClients(Context context) {
        // Rebuilds both clients if either one is null, so a failed earlier setup is retried on the
        // next call.
        if (okHttpClient == null || okHttpClientNoTimeout == null) {
            Set set = null;
            // When preferences are unavailable, the set stays null and is passed to
            // PinningTrustManager unchanged.
            if (AppUtils.isPreferencesAvailable(context)) {
                SharedPreferences preferences = AppUtils.getPreferences(context);
                // A missing key returns the empty HashSet given as the default.
                set = ((PreferencesWrapper) preferences).getStringSet("SHARED_PUBLIC_KEYS", new HashSet());
            }
            initClients(set);
        }
    }

    public static void initClients(Set set) {
        try {
            KeyStore instance = KeyStore.getInstance(KeyStore.getDefaultType());
            PinningTrustManager pinningTrustManager = new PinningTrustManager(set);
            instance.load(null, null);
            PinningSSLSocketFactory pinningSSLSocketFactory = new PinningSSLSocketFactory();
            // The TLS context is initialized with the pinning trust manager only. Passing null for
            // key managers and the random source selects the provider defaults.
            pinningSSLSocketFactory.sslContext = SSLContext.getInstance("TLS");
            pinningSSLSocketFactory.sslContext.init(null, new TrustManager[]{pinningTrustManager}, null);
            // Both clients share the same socket factory, trust manager and user-agent
            // interceptor. Only this one sets a 30-second connect timeout.
            okHttpClient = new OkHttpClient.Builder().sslSocketFactory(pinningSSLSocketFactory, pinningTrustManager).connectTimeout(30, TimeUnit.SECONDS).addInterceptor(new UserAgentInterceptor(userAgent)).build();
            okHttpClientNoTimeout = new OkHttpClient.Builder().sslSocketFactory(pinningSSLSocketFactory, pinningTrustManager).addInterceptor(new UserAgentInterceptor(userAgent)).build();
            new OkHttpClient();
        } catch (Exception e) {
            PushLogger.logException("ucb", e);
        }
    }
}
