/*
 * Stand-in for the Firebase Realtime Database's Kotlin extension (not served): Firebase.database.
 */
@file:JvmName("DatabaseKt")

package com.google.firebase.database

import com.google.firebase.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
