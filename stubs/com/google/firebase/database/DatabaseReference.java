// Replacement for the Firebase Realtime Database client: a tree read from a JSON file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class DatabaseReference {
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = name;
        return new DatabaseReference(childPath);
    }

    /**
     * Delivers once; Firebase calls again on each later change.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable delivery;
        try {
            String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
            Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String name : path) {
                // Stepping through a missing or non-object node throws; Firebase gives a null
                // value.
                node = ((JSONObject) node).opt(name);
            }
            DataSnapshot snapshot = new DataSnapshot(node);
            delivery = () -> listener.onDataChange(snapshot);
        } catch (Exception e) {
            DatabaseError error = new DatabaseError(e);
            delivery = () -> listener.onCancelled(error);
        }
        new Handler(Looper.getMainLooper()).post(delivery);
        return listener;
    }
}
