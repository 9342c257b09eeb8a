// Stand-in for Firebase Realtime Database's FirebaseDatabase: one database whose values come from a local
// JSON file (system property firebase.db or env FIREBASE_DB, else class path resource firebase/database.json).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
