// Stand-in for Firebase Realtime Database (not served by any registry): one local tree store per process,
// seeded from the data file database.json (stubs/data) and needing no FirebaseApp.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final TreeStore store;

    private FirebaseDatabase(TreeStore store) {
        this.store = store;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(new TreeStore(
                    FirebaseDatabase.class.getClassLoader().getResourceAsStream("database.json")));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(store, Collections.<String>emptyList());
    }
}
