// Stand-in for Firebase App Indexing (not served by any registry): the index is kept in memory for the
// process; an update adds each entry, replacing the one with the same URL.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FirebaseAppIndex {

    private static FirebaseAppIndex instance;

    private final List<Indexable> index = new ArrayList<>();

    private FirebaseAppIndex() {
    }

    public static synchronized FirebaseAppIndex getInstance() {
        if (instance == null) {
            instance = new FirebaseAppIndex();
        }
        return instance;
    }

    public synchronized Task<Void> update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            for (Iterator<Indexable> iterator = index.iterator(); iterator.hasNext(); ) {
                if (iterator.next().url.equals(indexable.url)) {
                    iterator.remove();
                }
            }
            index.add(indexable);
        }
        return Tasks.forResult(null);
    }

    @Override
    public synchronized String toString() {
        return "FirebaseAppIndex " + index;
    }
}
