/*
 * Callback for a Unit event from the location status bottom sheet that handles the fine-location
 * permission. If the fragment reports that a rationale should be shown, it calls
 * ActivityUtils.openAppDetailsSettings with the hosting activity. Otherwise it launches the
 * fragment's result launcher for ACCESS_FINE_LOCATION.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationPermissionRequester implements Function1 {
    public final LocationStatusBottomSheetFragment fragment;

    public LocationPermissionRequester(LocationStatusBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object object0) {
        // The Unit argument carries no data; the cast only rejects other types.
        Unit unit = (Unit)object0;
        LocationStatusBottomSheetFragment locationStatusBottomSheetFragment = this.fragment;
        if(locationStatusBottomSheetFragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
            FragmentActivity activity = locationStatusBottomSheetFragment.requireActivity();
            activity.getClass();
            ActivityUtils.INSTANCE.openAppDetailsSettings(activity);
        }
        else {
            locationStatusBottomSheetFragment.getResultLauncher().launch("android.permission.ACCESS_FINE_LOCATION");
        }
        return Unit.INSTANCE;
    }
}
