// Stand-in for Firebase Realtime Database's ValueEventListener: receives one read of a DatabaseReference.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
