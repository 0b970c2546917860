// Stand-in for Firebase Realtime Database (not served by any registry): a path in the local tree store,
// with child paths, time-ordered push keys and writes.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new SecureRandom();
    private static final int[] lastRandomChars = new int[12];
    private static long lastPushTime = -1;

    DatabaseReference(TreeStore store, List<String> path) {
        super(store, path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(TreeStore.segments(pathString));
        return new DatabaseReference(store, Collections.unmodifiableList(childPath));
    }

    /** A child with a new unique key; keys made later sort after keys made earlier. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Writes the value here (null removes it); the task completes once it is stored. */
    public Task<Void> setValue(Object value) {
        store.write(path, ValueMapper.toTree(value));
        return Tasks.forResult(null);
    }

    /** Eight characters of the time in milliseconds, then twelve random ones, counted up within one millisecond. */
    private static synchronized String nextPushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        if (now == lastPushTime) {
            int index = lastRandomChars.length - 1;
            while (index >= 0 && lastRandomChars[index] == PUSH_CHARS.length() - 1) {
                lastRandomChars[index--] = 0;
            }
            if (index >= 0) {
                lastRandomChars[index]++;
            }
        } else {
            for (int index = 0; index < lastRandomChars.length; index++) {
                lastRandomChars[index] = RANDOM.nextInt(PUSH_CHARS.length());
            }
        }
        lastPushTime = now;
        char[] key = new char[20];
        long time = now;
        for (int index = 7; index >= 0; index--) {
            key[index] = PUSH_CHARS.charAt((int) (time % PUSH_CHARS.length()));
            time /= PUSH_CHARS.length();
        }
        for (int index = 0; index < lastRandomChars.length; index++) {
            key[8 + index] = PUSH_CHARS.charAt(lastRandomChars[index]);
        }
        return new String(key);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
