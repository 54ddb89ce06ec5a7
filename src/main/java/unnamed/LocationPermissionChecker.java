/*
 * Decides whether the app may use location. It fails at once if AppUtils reports location as not
 * enabled, then asks ContextCompat whether both coarse and fine permissions are granted. When that
 * method is missing at run time, it instead registers a no-power location request with the fused
 * provider and treats success as granted. The fallback leaves its PendingIntent in the static
 * locationIntent field, which is shared across calls.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import ie.imobile.extremepush.location.GeoLocationService;

public final class LocationPermissionChecker {
    /**
     * Set only by the fallback path; each fallback call replaces it with the PendingIntent used
     * for that update request.
     */
    public static PendingIntent locationIntent;

    /**
     * Returns true only when location is enabled and either both permissions are granted or the
     * fallback registration does not throw.
     */
    public static boolean hasLocationPermission(Context context) {
        int coarseResult =
                context.checkCallingOrSelfPermission(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineResult =
                context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);

        // This check runs before any permission test, so a disabled feature returns false even
        // when permissions are granted.
        if (!AppUtils.isLocationEnabled(context)) {
            ExtremePushLogger.logDebug("h76", "Location functionality not enabled in PushConnector");
            return false;
        }

        // Both permissions are required; holding only coarse location returns false.
        try {
            // if it is >= 23 everything should work if checked with ContextCompat
            if (ContextCompat.checkSelfPermission(
                    context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                    context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                ExtremePushLogger.logDebug(
                        "h76", "Android >= 23: Location permissions granted");
                return true;
            }
            ExtremePushLogger.logDebug(
                    "h76", "Android >= 23: Location permissions not granted");
            return false;
        } catch (NoSuchMethodError e) {
            // if ContextCompat.checkSelfPermission does not exist then; we're dealing with Android >
            // 23 && support-v4 < 23 - in order to check the permissions we should handle the exception
            // anyway PermissionChecker checks for the permissions but not for functionality enabled in
            // PushConnector, so try register location and catch runtime exception
            try {
                // The registration itself acts as the permission test, and PRIORITY_NO_POWER keeps
                // the request passive.
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_NO_POWER);
                locationRequest.setInterval(Long.valueOf(1));

                Intent geoIntent = new Intent(context, GeoLocationService.class);
                geoIntent.setAction("location_permission_check");
                // FLAG_UPDATE_CURRENT reuses a matching PendingIntent with updated extras, and
                // FLAG_MUTABLE lets the provider add location results to the intent.
                locationIntent =
                        PendingIntent.getService(
                                context, 0, geoIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                FusedLocationProviderClient fusedLocationProviderClient =
                        LocationServices.getFusedLocationProviderClient(context);
                // A missing permission surfaces here as an exception, which the catch below turns
                // into false.
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationIntent);
                return true;
            } catch (Exception e1) {
                // Any exception is reported as false, not only a permission failure.
                ExtremePushLogger.logDebug(
                        "h76",
                        "Android >= 23: Support-v4 < 23 and location permissions manually revoked by user");
                return false;
            }
        }
    }
}
