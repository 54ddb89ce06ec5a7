/*
 * Stand-in for the Firebase Realtime Database (not served): the component the copied
 * DatabaseComponentFactory asks for is the database itself.
 */
package com.google.firebase.database;

import com.google.firebase.components.ComponentContainer;

public class DatabaseRegistrar {
    public static Object a(ComponentContainer container) {
        return FirebaseDatabase.getInstance();
    }
}
