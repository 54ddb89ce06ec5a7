/*
 * Background task that finds a country code for a Location and hands it to the GeoLocationService
 * when it differs from the stored one. doInBackground starts from the SIM country ISO code. It
 * replaces that code with the first geocoded address's country code when a location is given, a
 * Geocoder backend exists and the lookup returns an address. onPostExecute runs on the main thread
 * and compares the result with the saved preference. Only when they differ does it save the new
 * value and queue a retry on ConnectionManager2.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import ie.imobile.extremepush.location.GeoLocationService;
import ie.imobile.extremepush.location.GeoLocationService$a;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class CountryCodeGeocodeTask extends AsyncTask {
    public final GeoLocationService service;
    public final GeoLocationService$a callback;

    public CountryCodeGeocodeTask(GeoLocationService service, GeoLocationService$a callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Location location = ((Location[]) params)[0];
        Context context = service;
        // This is the fallback result, returned as is when the location is null, no geocoder is
        // present, no address comes back or the lookup throws.
        String countryCode = ((TelephonyManager) context.getSystemService("phone")).getSimCountryIso();
        if (location != null && Geocoder.isPresent()) {
            Geocoder geocoder = new Geocoder(context, Locale.US);
            try {
                // At most one address is requested, so only the first match can supply the country
                // code.
                List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addressList != null && addressList.size() != 0) {
                    countryCode = addressList.get(0).getCountryCode();
                }
                ExtremePushLogger.logDebug("GeocodeUtils", "Country geocode from location: " + countryCode);
                return countryCode;
            } catch (IOException e) {
                ExtremePushLogger.logException("GeocodeUtils", e);
                return countryCode;
            }
        }
        return countryCode;
    }

    @Override
    public final void onPostExecute(Object result) {
        String countryCode = (String) result;
        super.onPostExecute(countryCode);
        GeoLocationService locationService = callback.this$0;
        if (!TextUtils.equals(countryCode, AppUtils.getPreference(locationService, "current device latitude", ""))) {
            if (AppUtils.hasPreferences(locationService)) {
                PreferencesStore2.Editor editor = (PreferencesStore2.Editor) ((PreferencesStore2) AppUtils.getPreferences(locationService)).edit();
                editor.putString("current device latitude", countryCode);
                editor.apply();
            }
            // The retry is queued on any change, even when no preferences exist to store the new
            // value.
            ConnectionManager2.getInstance().queueRetry(locationService);
        }
    }
}
