// Stand-in for Firebase Realtime Database's DatabaseReference: a path into the local JSON file, read once per
// listener, with the result delivered on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // The whole file is read and parsed synchronously on the calling thread for each
            // listener, whereas Firebase does its reads off the caller's thread; only the callback
            // is posted here.
            DataSnapshot root = new DataSnapshot(load());
            DataSnapshot snapshot = path.isEmpty() ? root : root.child(path);
            main.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JsonParseException e) {
            main.post(() -> listener.onCancelled(new DatabaseError(e.getMessage())));
        }
    }

    private static JsonElement load() throws IOException {
        String file = System.getProperty("firebase.db", System.getenv("FIREBASE_DB"));
        InputStream in = file != null ? new FileInputStream(file)
                : DatabaseReference.class.getClassLoader().getResourceAsStream("firebase/database.json");
        if (in == null) throw new IOException("firebase/database.json not found");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
