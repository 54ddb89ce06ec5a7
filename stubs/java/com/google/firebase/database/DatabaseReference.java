/*
 * Stand-in for the Firebase Realtime Database (not served): a path in the tree that
 * FirebaseDatabase reads from its setting. get() answers at once with the node's snapshot.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public Task<DataSnapshot> get() {
        Object node = FirebaseDatabase.root();
        String key = null;
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            key = segment;
            node = node instanceof Map<?, ?> map ? map.get(segment) : null;
        }
        return Tasks.forResult(new DataSnapshot(key, node));
    }
}
