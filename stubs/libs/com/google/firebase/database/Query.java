// Stand-in for Firebase Realtime Database (not served by any registry): listening at a path of the local
// tree store. Listeners get the current data when added and again after each change, on the main looper.
package com.google.firebase.database;

import java.util.List;

public class Query {

    final TreeStore store;
    final List<String> path;

    Query(TreeStore store, List<String> path) {
        this.store = store;
        this.path = path;
    }

    private DatabaseReference reference() {
        return new DatabaseReference(store, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        store.addValueListener(reference(), listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        store.addValueListener(reference(), listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        store.addChildListener(reference(), listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        store.removeListener(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        store.removeListener(listener);
    }

    /** The whole tree is local, so it is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }
}
