/*
 * Packs a beacon region and a collection of detected beacons into a Bundle under the keys "region"
 * and "beacons".
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;

public final class BeaconBundleSaver {
    public final Collection<DetectedBeacon> beacons;
    public final BeaconRegion region;

    public BeaconBundleSaver(Collection<DetectedBeacon> beacons, BeaconRegion region) {
        synchronized (beacons) {
            this.beacons = beacons;
        }
        this.region = region;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("region", this.region);
        // The beacons are copied into an ArrayList so the Bundle gets a Serializable list,
        // whatever Collection type was passed in.
        ArrayList saveBeacons = new ArrayList();
        for (DetectedBeacon beacon : this.beacons) {
            saveBeacons.add(beacon);
        }
        bundle.putSerializable("beacons", saveBeacons);
        return bundle;
    }
}
