/*
 * Carries a serializable snapshot of beacon scanning settings and applies it to a running
 * BeaconService in one call. applyToService first replaces the manager's parser list, but only if
 * it differs from the list in use. It then turns monitoring state persistence on or off to match
 * monitoringEnabled. Next it writes the background-mode and region-scan values into BeaconManager
 * static fields, calling b() on the current instance after each. Last, it sets the scan period and
 * ranging flags on ScanSettings and RssiSample statics. parsers and monitoringEnabled must be
 * non-null, since the list is sized and the Boolean is unboxed.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.service.BeaconService;

public final class BeaconServiceSettings
implements Serializable {
    public static final int DEFAULT_VALUE = 0;
    public ArrayList<BeaconParser> parsers;
    public Boolean monitoringEnabled;
    public Boolean backgroundMode;
    public Long regionScan;
    public Boolean scanPeriod;
    public Boolean rangingEnabled;

    public final void applyToService(BeaconService service) {
        BeaconManager manager = BeaconManager.d(service);
        CopyOnWriteArrayList currentParsers = manager.g;
        // Parsers are replaced only when they differ from the ones in use
        boolean parsersChanged = currentParsers.size() != this.parsers.size();
        // Compares the two lists element by element with equals, in order, and stops at the first
        // mismatch. Lists holding the same parsers in a different order still count as changed.
        for (int i = 0; !parsersChanged && i < currentParsers.size(); i++) {
            if (!((BeaconParser)currentParsers.get(i)).equals(this.parsers.get(i))) {
                String identifier = this.parsers.get(i).a;
                parsersChanged = true;
            }
        }
        if (parsersChanged) {
            // Clears and refills the manager's own list object rather than assigning a new one, so
            // the manager's reference stays the same. service.b.b() runs only when the list
            // actually changed.
            manager.g.clear();
            manager.g.addAll(this.parsers);
            service.b.b();
        }
        MonitoringStatus monitoringStatus = MonitoringStatus.getInstance(service);
        // Only a change of state acts here. Turning monitoring off deletes the saved state file
        // and clears the flag. Turning it on sets the flag and saves state at once. Both branches
        // run under the status object's lock.
        if (monitoringStatus.statePersistenceEnabled && !this.monitoringEnabled) {
            synchronized (monitoringStatus) {
                monitoringStatus.context.deleteFile("org.altbeacon.beacon.service.monitoring_status_state");
                monitoringStatus.statePersistenceEnabled = false;
            }
        } else if (!monitoringStatus.statePersistenceEnabled && this.monitoringEnabled) {
            synchronized (monitoringStatus) {
                // Checked again under the lock, because the unlocked check above may be stale if
                // another thread has already turned persistence on.
                if (!monitoringStatus.statePersistenceEnabled) {
                    monitoringStatus.statePersistenceEnabled = true;
                    monitoringStatus.persistState();
                }
            }
        }
        // Each of the two static writes is followed by b() on BeaconManager.r when an instance
        // exists; with no instance, only the static field changes.
        BeaconManager.s = this.backgroundMode;
        BeaconManager instance = BeaconManager.r;
        if (instance != null) {
            instance.b();
        }
        BeaconManager.u = this.regionScan;
        BeaconManager currentInstance = BeaconManager.r;
        if (currentInstance != null) {
            currentInstance.b();
        }
        ScanSettings.scanPeriod = this.scanPeriod;
        RssiSample.rangingEnabled = this.rangingEnabled;
    }
}
