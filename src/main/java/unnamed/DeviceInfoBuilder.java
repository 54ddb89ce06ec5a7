/*
 * Builds a map of device, app and user attributes that holds only the values differing from the
 * copies last saved under matching SHARED_SAVED_* preference keys. Each attribute is read fresh
 * and compared with its saved string. When the two differ, the value is put under a short field
 * name. The country falls back from a preference to telephony data. Attribution fields are
 * considered only when attribution is enabled.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class DeviceInfoBuilder {
    /**
     * The map is empty when every value matches its saved copy. The saved string never equals
     * null, so a null current value is put as null, unless a guard further down drops it.
     */
    public static HashMap buildDeviceInfo(Context context) {
        HashMap hashMap = new HashMap();
        String authToken = AppUtils.getAuthToken(context);
        // Saved values default to the empty string when the key is absent. For example, a saved
        // token "x" against a current "y" puts auth_token=y.
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_AUTH_TOKEN", "").equals(authToken)) {
            hashMap.put("auth_token", authToken);
        }
        String registrationId = AppUtils.getStringPref(context, "registration_iid", "");
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_TOKEN", "").equals(registrationId)) {
            hashMap.put("token", registrationId);
        }
        String brand = Build.BRAND;
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_ANDROID_NAME", "").equals(brand)) {
            hashMap.put("name", brand);
        }
        String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "android_id");
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_ANDROID_ID", "").equals(androidId)) {
            hashMap.put("device_id", androidId);
        }
        String osVersion = Build.VERSION.RELEASE;
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_DEVICE_OS", "").equals(osVersion)) {
            hashMap.put("device_os", osVersion);
        }
        String savedCountry = ((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_GEOCODE", "");
        // The country is read first from the preference stored under this key, and telephony data
        // is consulted only when that is empty.
        String country = AppUtils.getStringPref(context, "current device latitude", "");
        // Without a stored value, fall back to the SIM or network country code.
        if (country.isEmpty()) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                String simCountryIso = telephonyManager.getSimCountryIso();
                // A SIM country code is used only when it has exactly two characters. It is
                // lowercased with Locale.US so the result does not change with the device locale;
                // for example, "LT" becomes "lt".
                if (simCountryIso != null && simCountryIso.length() == 2) {
                    country = simCountryIso.toLowerCase(Locale.US);
                } else if (telephonyManager.getPhoneType() != 2) {
                    String networkCountryIso = telephonyManager.getNetworkCountryIso();
                    if (networkCountryIso != null && networkCountryIso.length() == 2) {
                        country = networkCountryIso.toLowerCase(Locale.US);
                    } else {
                        country = "";
                    }
                } else {
                    country = "";
                }
            } catch (Exception e) {
                // Any exception, such as a null manager from getSystemService, is logged and
                // leaves the country empty.
                ErrorLogger.log("GeocodeUtils", e);
                country = "";
            }
        }
        // An empty fallback country still counts as a change when the saved country is non-empty.
        if (!savedCountry.equals(country)) {
            hashMap.put("country", country);
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String savedCarrierName = ((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_CARRIER_NAME", "");
        String simOperatorName = telephonyManager.getSimOperatorName();
        String networkOperatorName = telephonyManager.getNetworkOperatorName();
        // A non-empty SIM operator name wins, and the network name is tried only when the SIM name
        // is null or empty. When both are empty, carrier_name is not put.
        if (simOperatorName == null || simOperatorName.equals("")) {
            if (networkOperatorName != null && !networkOperatorName.equals("") && !savedCarrierName.equals(networkOperatorName)) {
                hashMap.put("carrier_name", networkOperatorName);
            }
        } else if (!savedCarrierName.equals(simOperatorName)) {
            hashMap.put("carrier_name", simOperatorName);
        }
        // Backslashes are removed from the zone ID before it is compared and sent.
        String timeZone = TimeZone.getDefault().getID().replace("\\", "");
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_TIME_ZONE", "").equals(timeZone)) {
            hashMap.put("timezone", timeZone);
        }
        String savedVersion = ((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_VERSION_NAME", "");
        PackageManager packageManager = context.getPackageManager();
        String bundleVersion;
        // The version reads as versionName, a space and versionCode, for example "2.1 45". If the
        // package lookup throws, "none" stays.
        if (packageManager != null) {
            bundleVersion = "none";
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                bundleVersion = packageInfo.versionName + " " + packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // Keeps "none" when the package is not found.
            }
        } else {
            // A null version never equals the saved string, so bundle_version is then always put,
            // as null.
            bundleVersion = null;
        }
        if (!savedVersion.equals(bundleVersion)) {
            hashMap.put("bundle_version", bundleVersion);
            // A version change also re-sends the registration token. It replaces any token entry
            // put above with the same value.
            hashMap.put("token", registrationId);
        }
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_LIBRARY_NAME", "").equals("a-13092024")) {
            hashMap.put("lib_version", "a-13092024");
        }
        String languageCode = Locale.getDefault().getLanguage();
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_LANGUAGE", "").equals(languageCode)) {
            hashMap.put("language", languageCode);
        }
        String userAgent = AppUtils.getStringPref(context, "SHARED_USERAGENT", "");
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_USERAGENT", "").equals(userAgent)) {
            hashMap.put("user_agent", userAgent);
        }
        // Advertising ID and referrer are compared only when the attributions flag is true, and
        // the flag defaults to false.
        if (AppUtils.getBooleanPref(context, "SHARED_ATTRIBUTIONS_ENABLED", false)) {
            String advertisingId = AppUtils.getStringPref(context, "SHARED_ADID", "");
            if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_ADID", "").equals(advertisingId)) {
                hashMap.put("device_adid", advertisingId);
            }
            String referrer = AppUtils.getStringPref(context, "SHARED_REFERRER", "");
            if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_REFERRER", "").equals(referrer)) {
                hashMap.put("referrer", referrer);
            }
        }
        // The subscription status defaults to "1" when unset, so with no saved status,
        // subscription=1 is put.
        String subscriptionStatus = AppUtils.getStringPref(context, "SHARED_SUBSCRIPTION_STATUS", "1");
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_SUBSCRIPTION_STATUS", "").equals(subscriptionStatus)) {
            hashMap.put("subscription", subscriptionStatus);
        }
        String externalId = AppUtils.getStringPref(context, "SHARED_EXTERNAL_ID", "");
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_EXTERNAL_ID", "").equals(externalId)) {
            hashMap.put("external_id", externalId);
        }
        String userId = AppUtils.getUserId(context);
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_USER_ID", "").equals(userId)) {
            hashMap.put("user_id", userId);
        }
        String deviceId = AppUtils.getDeviceId(context);
        // Unlike the earlier fields, the last three are put only when the current value is
        // non-null and non-empty.
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_DEVICE_ID", "").equals(deviceId) && deviceId != null && !deviceId.equals("")) {
            hashMap.put("xp_device_id", deviceId);
        }
        // The sender ID falls back to the fallback_sender_id preference. That default is read on
        // every call, even when sender_id is set.
        String senderId = AppUtils.getStringPref(context, "sender_id", AppUtils.getStringPref(context, "fallback_sender_id", ""));
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_SENDER_ID", "").equals(senderId) && senderId != null && !senderId.equals("")) {
            hashMap.put("push_sender_id", senderId);
        }
        // This preference defaults to null, and the guard on the next line then keeps push_keys
        // out of the map.
        String pushPublicKey = AppUtils.getStringPref(context, "SHARED_PUSH_PUBLIC", (String) null);
        if (!((PreferencesStore2) PreferencesProvider.getPreferences(context)).getString("SHARED_SAVED_RSA_PUBLIC_KEY", "").equals(pushPublicKey) && pushPublicKey != null && !pushPublicKey.equals("")) {
            hashMap.put("push_keys", pushPublicKey);
        }
        return hashMap;
    }
}
