/*
 * Drives location tracking through static shared state: startLocationUpdates stores the app
 * context, creates the fused location client and registers periodic updates delivered as
 * broadcasts to GeoLocationBroadcastReceiver. getLastKnownLocation(true) then asks that client for
 * the last fix asynchronously, and handleLastLocation caches it, queues a throttled check request,
 * sends any stored locations, saves the fix and registers one geofence around it that reports to
 * the same receiver. startLocationUpdates must run first, since the other path needs the client
 * and the stored context.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import ie.imobile.extremepush.location.GeoLocationBroadcastReceiver;
import ie.imobile.extremepush.location.GeoLocationService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class GeofenceLocationManager {
	/**
	 * Lazily created by getInstance; nothing else reads it.
	 */
	public static GeofenceLocationManager instance;
	public static int checkCount;
	/**
	 * Set on the first startLocationUpdates call that has permission; before that
	 * getLastKnownLocation(true) fails inside its try and only logs.
	 */
	public static FusedLocationProviderClient locationClient;
	/**
	 * Latest non-null fix seen by handleLastLocation.
	 */
	public static Location lastLocation;

	/**
	 * A null fix does nothing, keeping the previous cached location.
	 */
	private static void handleLastLocation(Location location) {
		if (location != null) {
			lastLocation = location;
			try {
				// Seconds: with a previous check at 100, a fix at 104 is not queued, one at 106
				// is.
				long currentTimeMillis = System.currentTimeMillis() / 1000;
				Long lastCheckTime = LocationCheckState.lastCheckTime;
				// Throttle location checks to one every five seconds
				if (lastCheckTime == null || currentTimeMillis - lastCheckTime.longValue() > 5) {
					ConnectionManager2 connectionManager = ConnectionManager2.getInstance();
					Context context = PushConnector.instance.contextRef.get();
					connectionManager.requestQueue.offer(new ConnectionManager2.LocationCheckRequest(context, location));
					connectionManager.processQueue();
				}
				LocationCheckState.lastCheckTime = currentTimeMillis;
				// Geofence work needs the context saved by startLocationUpdates; without it the
				// method stops after the throttle step.
				if (PushConnector.appContextRef.get() != null) {
					// A non-empty stored string is parsed into locations and sent before the new
					// fix is saved.
					if (!TextUtils.isEmpty(AppUtils.getStoredString(PushConnector.appContextRef.get()))) {
						new LocationSender(PushConnector.appContextRef.get())
								.send(ExtremePushParser.parseLocations(PushConnector.appContextRef.get(),
										AppUtils.getStoredString(PushConnector.appContextRef.get())));
					}
					AppUtils.saveLocation(PushConnector.appContextRef.get(), location);
					// The list is rebuilt with one circle, its radius from the location_distance
					// setting (500 by default), under a fixed request id, so each call reuses that
					// id.
					LocationCheckState.geofences = new ArrayList<>();
					LocationCheckState.geofences
							.add(new Geofence.Builder().setRequestId("XP_Location_GEO")
									.setCircularRegion(location.getLatitude(), location.getLongitude(),
											AppUtils.getFloatValue(PushConnector.appContextRef.get(), "location_distance",
													500.0f))
									.setExpirationDuration(-1).setTransitionTypes(2).build());
					GeofencingRequest geofencingRequest = new GeofencingRequest.Builder().setInitialTrigger(2)
							.addGeofences(LocationCheckState.geofences).build();
					Intent intent = new Intent(PushConnector.appContextRef.get(), GeoLocationBroadcastReceiver.class);
					intent.setAction("location_check");
					LocationServices.getGeofencingClient(PushConnector.appContextRef.get())
							.addGeofences(geofencingRequest,
									PendingIntent.getBroadcast(PushConnector.appContextRef.get(), 0, intent, 167772160))
							.addOnFailureListener(new GeofenceFailureListener())
							.addOnCompleteListener(new GeofenceCompleteListener());
					return;
				}
			} catch (Exception e) {
				ExtremePushLogger.logDebug("LocationsCheckGeofence", "failed to add geofences");
			}
		}
	}

	public static GeofenceLocationManager getInstance() {
		if (instance == null) {
			instance = new GeofenceLocationManager();
		}
		return instance;
	}

	/**
	 * With z false nothing is requested; with z true the result lands later, so the returned value
	 * is the one cached before this call.
	 */
	public static Location getLastKnownLocation(boolean z) {
		try {
			if (z) {
				locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener() {
					@Override // com.google.android.gms.tasks.OnSuccessListener
					public final void onSuccess(Object obj) {
						GeofenceLocationManager.handleLastLocation((Location) obj);
					}
				});
			}
		} catch (Exception e) {
			ExtremePushLogger.logDebug("lm1", "Location runtime permission revoked?");
			ExtremePushLogger.logError("lm1", e.getMessage());
		}
		return lastLocation;
	}

	public void startLocationUpdates(GeoLocationService geoLocationService, long checkRate, float displacement,
			long updateRate) {
		// Saved for handleLastLocation, which reads it on later callbacks.
		PushConnector.appContextRef = new WeakReference<>(geoLocationService.getApplicationContext());
		// Without permission the same arguments are retried after checkRate seconds, e.g. 5 gives
		// 5000 ms, on a Handler bound to the calling thread's Looper.
		if (!LocationPermissionChecker.hasLocationPermission(geoLocationService)) {
			new Handler().postDelayed(
					new StartLocationUpdatesTask(this, geoLocationService, checkRate, displacement, updateRate),
					checkRate * 1000);
			return;
		}
		checkCount = 0;
		try {
			LocationRequest locationRequest = LocationRequest.create();
			locationRequest.setPriority(104);
			// Here checkRate counts minutes: 5 gives a 300000 ms interval and a 150000 ms fastest
			// interval.
			long intervalMillis = checkRate * 60000;
			locationRequest.setInterval(intervalMillis);
			locationRequest.setFastestInterval(intervalMillis / 2);
			locationRequest.setSmallestDisplacement(displacement);
			Intent intent = new Intent(geoLocationService, GeoLocationBroadcastReceiver.class);
			intent.setAction("location_check");
			// The two PendingIntents share request code 0 but differ in action, so they stay
			// separate.
			PendingIntent broadcast = PendingIntent.getBroadcast(geoLocationService, 0, intent, 167772160);
			if (locationClient == null) {
				locationClient = LocationServices.getFusedLocationProviderClient(geoLocationService);
			}
			locationClient.requestLocationUpdates(locationRequest, broadcast);
		} catch (Exception e) {
			ExtremePushLogger.logDebug("lm1", "Location runtime permission revoked?");
			ExtremePushLogger.logError("lm1", e.getMessage());
		}
		// A second request with updateRate in seconds (30 gives 30000 ms) is added unless
		// low_power_geo is set or updateRate is not positive.
		if (!AppUtils.getBooleanValue(geoLocationService, "low_power_geo", false) && updateRate > 0) {
			try {
				LocationRequest updateRequest = LocationRequest.create();
				updateRequest.setPriority(102);
				updateRequest.setInterval(1000 * updateRate);
				Intent intent2 = new Intent(geoLocationService, GeoLocationBroadcastReceiver.class);
				intent2.setAction("location_update");
				PendingIntent broadcast2 = PendingIntent.getBroadcast(geoLocationService, 0, intent2, 167772160);
				ExtremePushLogger.logDebug("lm1", "Google API Connected - setLocationCheckRate");
				if (locationClient == null) {
					locationClient = LocationServices.getFusedLocationProviderClient(geoLocationService);
				}
				locationClient.requestLocationUpdates(updateRequest, broadcast2);
			} catch (Exception e2) {
				ExtremePushLogger.logDebug("lm1", "Location runtime permission revoked?");
				ExtremePushLogger.logError("lm1", e2.getMessage());
			}
		}
	}
}
