package unnamed;

import android.content.Context;
import android.util.Pair;

import java.text.Collator;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BeaconUuidSync {
    /**
     * Syncs the beacon UUIDs listed under "ibeacon_uuids" in the given JSON with the stored ones.
     */
    public static void syncBeaconUuids(Context context, String resources) {
        // queued beacon actions: 0 adds a UUID, 1 removes one
        Integer addAction = 0;
        Integer removeAction = 1;
        TreeSet<String> uuids = null;
        try {
            JSONObject rsObj = new JSONObject(resources);
            JSONArray uuidsJson = rsObj.getJSONArray("ibeacon_uuids");
            int arrSize = uuidsJson.length();

            // Collator ordering decides set order and equality, and is used again when clearing
            // the stored set; UUIDs are upper-cased when added.
            uuids = new TreeSet<>(Collator.getInstance());
            for (int i = 0; i < arrSize; i++) {
                uuids.add(uuidsJson.getString(i).toUpperCase());
            }
        } catch (Exception exception) {
            ExtremePushLogger.logDebug("d42", exception.toString());
            uuids = null;
        }

        // get old UUIDs, saved during the last sync
        TreeSet<String> oldUuidLList = AppUtils.getBeaconUuids(context);

        // allocate new collection for "malformed" UUIDs
        TreeSet<String> wrongFormatUuids = new TreeSet<>();

        if (uuids != null) {
            // A first sync with stored UUIDs empty takes the add-all branch below, and in that
            // branch new UUIDs are validated as well.
            if (!oldUuidLList.isEmpty()) {
                if (uuids.isEmpty()) {
                    // no UUIDs any more: clear the stored set and queue a removal with an empty UUID
                    AppUtils.saveBeaconUuids(new TreeSet<>(Collator.getInstance()), context);
                    BeaconUpdateQueue queue = BeaconUpdateQueue.getInstance();
                    // The removal uses an empty UUID, while single removals below name each UUID.
                    queue.pending.add(Pair.create(removeAction, new BeaconRegion("", null, null)));
                    queue.flush();
                } else if (!uuids.equals(oldUuidLList)) {

                    // process new UUID list
                    for (String uuid : uuids) {
                        // check whether UUID was already known
                        if (oldUuidLList.contains((uuid.toUpperCase()))) {
                            // remove this from old list, so we can figure out later which UUIDs to remove
                            oldUuidLList.remove(uuid.toUpperCase());
                            continue;
                        }

                        // validate new UUID
                        try {
                            BeaconValidator.validate(uuid.toUpperCase());
                            BeaconUpdateQueue queue = BeaconUpdateQueue.getInstance();
                            BeaconRegion region = new BeaconRegion(uuid.toUpperCase(), null, null);
                            queue.pending.add(Pair.create(addAction, region));
                            // Each action flushes the queue at once, so adds are sent before the
                            // removals that follow.
                            queue.flush();
                        } catch (Exception e) {
                            ExtremePushLogger.logError(BeaconUuidSync.class.getSimpleName(), "Malformed beacon UUID ignored: " + uuid.toUpperCase());
                            wrongFormatUuids.add(uuid.toUpperCase());
                        }
                    }

                    // UUIDs wrong format
                    if (!wrongFormatUuids.isEmpty()) {
                        // Malformed UUIDs are dropped so the next sync tries them again as new.
                        for (String uuid : wrongFormatUuids) {
                            // remove the UUID from collection, so it is not saved
                            if (uuids.contains(uuid.toUpperCase())) {
                                uuids.remove(uuid.toUpperCase());
                            }
                        }
                    }

                    // remove UUIDs that were saved in the previous sync, but were not passed during this one
                    for (String s : oldUuidLList) {
                        BeaconUpdateQueue queue = BeaconUpdateQueue.getInstance();
                        BeaconRegion region = new BeaconRegion(s.toUpperCase(), null, null);
                        queue.pending.add(Pair.create(removeAction, region));
                        queue.flush();
                    }

                    // save new UUIDs as string set
                    AppUtils.saveBeaconUuids(uuids, context);
                }
            } else if (!uuids.isEmpty()) {
                for (String uuid : uuids) {
                    try {
                        BeaconValidator.validate(uuid.toUpperCase());
                    } catch (Exception e) {
                        ExtremePushLogger.logError(BeaconUuidSync.class.getSimpleName(), "Malformed beacon UUID ignored: " + uuid.toUpperCase());
                        wrongFormatUuids.add(uuid.toUpperCase());
                        continue;
                    }
                    BeaconUpdateQueue queue = BeaconUpdateQueue.getInstance();
                    BeaconRegion region = new BeaconRegion(uuid.toUpperCase(), null, null);
                    queue.pending.add(Pair.create(addAction, region));
                    queue.flush();
                }
                uuids.removeAll(wrongFormatUuids);
                AppUtils.saveBeaconUuids(uuids, context);
            }
        }
    }
}
