/*
 * Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database, not
 * served). The app reads its run-time keys from "<brand>/android/keys". The stand-in's tree comes
 * from a setting: the system property pelvevan.rtdb.json holds the whole tree as JSON, e.g.
 * {"brand":{"android":{"keys":{"sentry_dsn":"..."}}}}. Without it the database is empty.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.Map;

public class FirebaseDatabase {
    public static final String TREE_SETTING = "pelvevan.rtdb.json";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private boolean persistenceEnabled = true;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /** The tree as the setting gives it now (read on every get, so a changed setting counts). */
    static Object root() {
        String json = System.getProperty(TREE_SETTING);
        return json == null || json.isBlank() ? null : new Gson().fromJson(json, Map.class);
    }
}
